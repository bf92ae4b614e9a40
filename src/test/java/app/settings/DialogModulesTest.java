package app.settings;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogModulesTest {
    @Test
    public void ruleModuleBindsRulesByQualifier() {
        // The modules LauncherApplication started.
        Koin koin = GlobalContext.INSTANCE.get();
        assertTrue(koin.get(ClassRefs.keyOf(Rule001.class), Category.CATEGORY_22, null) instanceof Rule001);
        assertTrue(koin.get(ClassRefs.keyOf(Rule100.class), app.settings.qualifier.Scope.SCOPE_23, null) instanceof Rule100);
    }

    @Test
    public void mainModuleBindsFactoryProducts() {
        // The modules LauncherApplication started.
        Koin koin = GlobalContext.INSTANCE.get();
        assertTrue(koin.get(ClassRefs.keyOf(Feature00.class), null, null) instanceof Feature00);
        assertTrue(koin.get(ClassRefs.keyOf(Statistics.class), null, null) instanceof Statistics);
    }
}
