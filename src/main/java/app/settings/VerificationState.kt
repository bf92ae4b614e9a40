package app.settings

/** The states of the purchase verification (ThemeCatalog.state). */
object IdleState

object VerifyingState

object ResetRequiredState

/**
 * Carries the exception that made the verification fail.
 */
class ErrorState(val error: Exception)
