package app.settings;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowStepModuleTest {
    @Test
    public void flowStepsModuleGivesItsSingletonsAndTheTypesItsOptionsBind() {
        // The modules LauncherApplication started.
        Koin koin = GlobalContext.INSTANCE.get();
        // Null qualifier and parameters ask for the default definition.
        Object notice = koin.get(Hook.of(LauncherState.class), null, null);
        assertTrue(notice instanceof LauncherState);
        // A second get gives the same instance, so LauncherState is a singleton.
        assertSame(notice, koin.get(Hook.of(LauncherState.class), null, null));
        // FlowStep kind 0, applied to Decline's definition, binds it to PendingItems too.
        assertTrue(koin.get(Hook.of(PendingItems.class), null, null) instanceof Decline);
    }
}
