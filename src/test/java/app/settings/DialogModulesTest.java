package app.settings;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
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
    public void definitionsCreatedAtStartResolve() {
        Koin koin = GlobalContext.INSTANCE.get();
        int eager = 0;
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            BeanDefinition<?> definition = factory.getBeanDefinition();
            if (definition.get_createdAtStart()) {
                eager++;
                assertTrue(definition.getPrimaryType().isInstance(koin.get(definition.getPrimaryType(), definition.getQualifier(), null)));
            }
        }
        assertTrue(eager > 0);
        // The service module's database reads the PrefsHolder that the application hands on.
        assertTrue(koin.get(ClassRefs.keyOf(dralalio.launcher.savesystem.Database.class), null, null) instanceof dralalio.launcher.savesystem.Database);
    }

    @Test
    public void mainModuleBindsFactoryProducts() {
        // The modules LauncherApplication started.
        Koin koin = GlobalContext.INSTANCE.get();
        assertTrue(koin.get(ClassRefs.keyOf(Feature00.class), null, null) instanceof Feature00);
        assertTrue(koin.get(ClassRefs.keyOf(Statistics.class), null, null) instanceof Statistics);
        // The usage breaker's controller, from what the application hands on.
        assertTrue(koin.get(ClassRefs.keyOf(UsageBreakerController.class), null, null) instanceof UsageBreakerController);
    }
}
