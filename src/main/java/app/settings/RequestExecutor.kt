package app.settings

/** Sends a prepared call to the account server and reads its answer, or its error. */
interface RequestExecutor {
    /**
     * The result's type depends on the parser, so callers cast it.
     */
    fun execute(call: BackendCall, parser: ResponseParser, errors: ErrorResponseParser): Any?
}
