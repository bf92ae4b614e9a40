package app.settings;

import static org.junit.Assert.assertTrue;

import java.util.Set;
import kotlin.reflect.KClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.parameter.ParametersHolderKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogModulesTest {
    // Definitions whose product the code does not hold: the purchase screen's dismiss control, and
    // the payload that takes that control.
    private static final Set<KClass<?>> UNKNOWN = Set.of(ClassRefs.keyOf(DismissButton.class), ClassRefs.keyOf(PurchasePayload.class));

    @Test
    public void ruleModuleBindsRulesByQualifier() {
        // The modules LauncherApplication started.
        Koin koin = GlobalContext.INSTANCE.get();
        assertTrue(koin.get(ClassRefs.keyOf(Rule001.class), Category.CATEGORY_22, null) instanceof Rule001);
        assertTrue(koin.get(ClassRefs.keyOf(Rule100.class), app.settings.qualifier.Scope.SCOPE_23, null) instanceof Rule100);
    }

    @Test
    public void everyDefinitionGivesAnObjectOfEachTypeItIsRegisteredUnder() {
        Koin koin = GlobalContext.INSTANCE.get();
        // The settings screen hands itself in as the GrantButton.
        Object screen = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity.class).get();
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            BeanDefinition<?> definition = factory.getBeanDefinition();
            if (UNKNOWN.contains(definition.getPrimaryType())) {
                continue;
            }
            Object product = koin.get(definition.getPrimaryType(), definition.getQualifier(), () -> ParametersHolderKt.parametersOf(screen));
            assertTrue(definition.toString(), definition.getPrimaryType().isInstance(product));
            for (KClass<?> type : definition.getSecondaryTypes()) {
                assertTrue(definition + " as " + type, type.isInstance(product));
            }
        }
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
