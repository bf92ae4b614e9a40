package app.settings

/** Sends a prepared call to the account server and reads its answer, or its error. */
interface RequestExecutor {
    fun execute(call: Metadata, parser: ResponseParser, errors: ResponseParser2): Any?
}
