package app.settings.qualifier

import org.koin.core.qualifier.Qualifier

// The rule module's Scope qualifiers (DialogAction.registerRules), apart from app.settings.Scope,
// the DI scope adapter.
enum class Scope : Qualifier {
    SCOPE_23, SCOPE_24, SCOPE_25, SCOPE_26, SCOPE_27, SCOPE_28, SCOPE_29, SCOPE_30;

    /**
     * The qualifier value is the constant's name, for example "SCOPE_23".
     */
    override val value: String get() = name
}
