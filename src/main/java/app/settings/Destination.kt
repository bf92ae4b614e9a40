package app.settings

/** The launcher's screens, as navigation names them. */
typealias Destination = LauncherScreen
