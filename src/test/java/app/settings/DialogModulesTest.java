package app.settings;

import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.module.Module;
import org.koin.dsl.KoinApplicationKt;
import org.koin.dsl.ModuleDSLKt;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogModulesTest {
    @Test
    public void ruleModuleBindsRulesByQualifier() {
        Module module = ModuleDSLKt.module(true, m -> {
            DialogAction.ICON_ELEVEN.invoke(new RuleDefinition(m));
            return Unit.INSTANCE;
        });
        Koin koin = KoinApplicationKt.koinApplication(app -> {
            app.modules(module);
            return Unit.INSTANCE;
        }).getKoin();
        assertTrue(koin.get(ClassRefs.keyOf(Rule001.class), Category.CATEGORY_22, null) instanceof Rule001);
        assertTrue(koin.get(ClassRefs.keyOf(Rule100.class), app.settings.qualifier.Scope.SCOPE_23, null) instanceof Rule100);
    }

    @Test
    public void mainModuleBindsFactoryProducts() {
        Module module = ModuleDSLKt.module(false, m -> {
            DialogActions.ACTION_5.invoke(new ActionRegistry(m));
            return Unit.INSTANCE;
        });
        Koin koin = KoinApplicationKt.koinApplication(app -> {
            app.modules(module);
            return Unit.INSTANCE;
        }).getKoin();
        assertTrue(koin.get(ClassRefs.keyOf(Feature00.class), null, null) instanceof Feature00);
        assertTrue(koin.get(ClassRefs.keyOf(Statistics.class), null, null) instanceof Statistics);
    }
}
