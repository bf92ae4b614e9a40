package app.settings

/** Counts the retryable verification failures across runs. */
class Subscriber(var count: Int = 0)
