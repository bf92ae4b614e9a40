package app.settings;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.parameter.ParametersHolder;
import dralalio.launcher.settings.SettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiFactoriesTest {
    /** Each definition of the app's Koin gives an object of its registered type; the screen is handed in where one asks for it. */
    @Test
    public void everyDefinitionOfTheAppsKoinGivesItsType() {
        Koin koin = GlobalContext.INSTANCE.get();
        // The settings screen is started first, so it can be handed to definitions that ask for
        // it.
        SettingsActivity screen = (SettingsActivity) PromptsTest.settings();
        List<String> wrong = new ArrayList<>();
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            BeanDefinition<?> definition = factory.getBeanDefinition();
            try {
                // Each get builds a new ParametersHolder holding only the screen.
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
                // A failing definition is recorded with its cause instead of ending the loop.
                wrong.add(definition.getPrimaryType() + " fails: " + e.getCause());
            }
        }
        // Comparing with an empty list shows every wrong definition in the failure message at
        // once.
        assertEquals(new ArrayList<>(), wrong);
    }
}
