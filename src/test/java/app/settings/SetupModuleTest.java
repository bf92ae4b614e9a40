package app.settings;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.room.Room;
import dralalio.launcher.savesystem.Database;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.KoinApplicationKt;
import org.koin.dsl.ModuleDSLKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetupModuleTest {
    @Test
    public void setupModuleGivesTheDatabaseAndPreferencesOfThePrefsHolder() {
        Context context = RuntimeEnvironment.getApplication();
        Database db = Room.inMemoryDatabaseBuilder(context, Database.class).allowMainThreadQueries().build();
        SharedPreferences prefs = context.getSharedPreferences("setup", 0);
        EventBus bus = new EventBus(0, new SlotSpec[0], new ArrayList<>(), new ArrayList<>());
        bus.database = db;
        PrefsHolder holder = new PrefsHolder(prefs, new ConfigStore(), bus, null);
        // The PrefsHolder comes from another module; the test hands it in.
        Module given = ModuleDSLKt.module(false, m -> Unit.INSTANCE);
        given.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(PrefsHolder.class), null, (s, p) -> holder, Kind.Singleton, Collections.emptyList())));
        Module setup = ModuleDSLKt.module(false, m -> { SetupTask.MODULE_DEFINITIONS.invoke(new ServiceModule(m)); return Unit.INSTANCE; });
        Koin koin = KoinApplicationKt.koinApplication(app -> {
            KoinExtKt.androidContext(app, context);
            app.modules(given, setup);
            return Unit.INSTANCE;
        }).getKoin();
        assertSame(db, koin.get(Reflection.getOrCreateKotlinClass(Database.class), null, null));
        assertSame(prefs, koin.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
