package dralalio.launcher.usage.stats

/** The app's usage could not be read (no usage access). */
class UnknownAppUseException : Exception()
