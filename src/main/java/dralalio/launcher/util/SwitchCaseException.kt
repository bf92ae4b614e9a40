package dralalio.launcher.util

/** A `when` over a value met a case it does not have. */
class SwitchCaseException(value: Any?) : IllegalStateException("Unexpected case: $value")
