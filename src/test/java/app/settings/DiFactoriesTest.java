package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.database.VersionTable;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import org.koin.dsl.KoinApplicationKt;
import org.koin.dsl.ModuleDSLKt;
import dralalio.launcher.settings.SettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code's definition bodies registered into Koin build their products from what Koin resolves. */
@RunWith(RobolectricTestRunner.class)
public class DiFactoriesTest {
    @Test
    public void definitionsBuildThePlayersDatabaseAndPackageManagerFromTheAppContext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Module module = ModuleDSLKt.module(false, m -> {
            ActionRegistry registry = new ActionRegistry(m);
            Bindings.register(new ComponentBinding(ClassKeys.keyOf(ExoDatabaseHelper.class), new ComponentFactory(0), 1), registry);
            Bindings.register(new ComponentBinding(ClassKeys.keyOf(PackageManager.class), ServiceFactory.factory24, 1), registry);
            return Unit.INSTANCE;
        });
        Koin koin = KoinApplicationKt.koinApplication(a -> {
            KoinExtKt.androidContext(a, app);
            a.modules(module);
            return Unit.INSTANCE;
        }).getKoin();

        ExoDatabaseHelper helper = koin.get(ClassKeys.keyOf(ExoDatabaseHelper.class), null, null);
        assertEquals("exoplayer_internal.db", helper.getDatabaseName());
        assertSame(helper, koin.get(ClassKeys.keyOf(ExoDatabaseHelper.class), null, null));
        // ExoPlayer keeps its version table in it.
        SQLiteDatabase db = helper.getWritableDatabase();
        VersionTable.setVersion(db, VersionTable.FEATURE_CACHE_CONTENT_METADATA, "cache", 1);
        assertEquals(1, VersionTable.getVersion(helper.getReadableDatabase(), VersionTable.FEATURE_CACHE_CONTENT_METADATA, "cache"));

        assertSame(app.getPackageManager(), koin.get(ClassKeys.keyOf(PackageManager.class), null, null));
    }

    /** Each definition of the app's Koin gives an object of its registered type; the screen is handed in where one asks for it. */
    @Test
    public void everyDefinitionOfTheAppsKoinGivesItsType() {
        Koin koin = GlobalContext.INSTANCE.get();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        List<String> wrong = new ArrayList<>();
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            BeanDefinition<?> definition = factory.getBeanDefinition();
            try {
                Object product = koin.get(definition.getPrimaryType(), definition.getQualifier(), () -> new ParametersHolder(new ArrayList<>(List.of(screen)), null));
                if (!kotlin.jvm.JvmClassMappingKt.getJavaClass(definition.getPrimaryType()).isInstance(product)) {
                    wrong.add(definition.getPrimaryType() + " gives " + product);
                }
                // It is also of each type it is registered under.
                for (kotlin.reflect.KClass<?> type : definition.getSecondaryTypes()) {
                    if (!type.isInstance(product)) {
                        wrong.add(definition.getPrimaryType() + " is no " + type);
                    }
                }
            } catch (RuntimeException e) {
                wrong.add(definition.getPrimaryType() + " fails: " + e.getCause());
            }
        }
        assertEquals(new ArrayList<>(), wrong);
    }
}
