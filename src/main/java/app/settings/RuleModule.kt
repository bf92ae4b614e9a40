package app.settings

import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

// The rule module's names (DialogAction.registerRules) joined to the DI core: the registry is an
// ActionRegistry, a key a ComponentBinding, a registration the ComponentProvider Bindings gives.

/** The module the rules are registered in. */
open class RuleRegistry(module: Module) : ActionRegistry(module) {
    fun isCreatedAtStart(): Boolean = isEnabled

    fun addCreatedAtStart(registration: Registration) = add(registration.provider)
}

/** The registry DialogAction.ICON_ELEVEN is invoked with. */
class RuleDefinition(module: Module) : RuleRegistry(module)

/** A rule binding: its type, qualifier and kind (1 single); its body makes an instance of the type. */
class RegistrationKey(type: KClass<*>, qualifier: Qualifier, kind: Int) {
    /**
     * Each instance comes from the type's no-argument constructor and both definition arguments
     * are ignored, so every bound type needs one.
     */
    @JvmField
    val binding = ComponentBinding(type, { _: Any?, _: Any? -> type.java.getDeclaredConstructor().newInstance() }, kind)

    init {
        // Set here because the constructor call above takes no qualifier.
        binding.qualifier = qualifier
    }
}

class Registration(@JvmField val provider: ComponentProvider)

object Registrations {
    @JvmStatic
    fun register(key: RegistrationKey, registry: RuleRegistry) = Registration(Bindings.register(key.binding, registry))
}
