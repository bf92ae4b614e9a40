package app.settings

/** The wait before the next verification attempt, in milliseconds. */
class RetryConfig(var delay: Long = 0L)
