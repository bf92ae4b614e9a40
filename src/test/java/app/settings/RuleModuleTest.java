package app.settings;

import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.module.Module;
import org.koin.dsl.KoinApplicationKt;
import org.koin.dsl.ModuleDSLKt;

public class RuleModuleTest {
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
}
