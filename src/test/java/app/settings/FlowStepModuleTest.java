package app.settings;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.module.Module;
import org.koin.dsl.KoinApplicationKt;
import org.koin.dsl.ModuleDSLKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowStepModuleTest {
    @Test
    public void flowStepsModuleGivesItsSingletonsAndTheTypesItsOptionsBind() {
        Module module = ModuleDSLKt.module(false, m -> { FlowStep.STEP_ALLOW.invoke(new PromptBuilder(m)); return Unit.INSTANCE; });
        Koin koin = KoinApplicationKt.koinApplication(app -> {
            KoinExtKt.androidContext(app, RuntimeEnvironment.getApplication());
            app.modules(module);
            return Unit.INSTANCE;
        }).getKoin();
        Object notice = koin.get(Hook.of(LocationNotice.class), null, null);
        assertTrue(notice instanceof LocationNotice);
        assertSame(notice, koin.get(Hook.of(LocationNotice.class), null, null));
        // FlowStep kind 0, applied to Decline's definition, binds it to PendingItems too.
        assertTrue(koin.get(Hook.of(PendingItems.class), null, null) instanceof Decline);
    }
}
