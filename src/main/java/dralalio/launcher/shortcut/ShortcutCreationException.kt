package dralalio.launcher.shortcut

/** A pinned shortcut could not be installed. */
class ShortcutCreationException(message: String) : RuntimeException(message)

/** A shortcut call to LauncherApps failed; kind names the call. */
class NougatShortcutOpException(val kind: Int, cause: Throwable?, message: String?) : RuntimeException(message, cause)
