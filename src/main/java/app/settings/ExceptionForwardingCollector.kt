package app.settings

import dralalio.launcher.util.exception.BrException

suspend fun collectWithForwarding(owner: DismissButton, sources: List<*>): Any? {
    try {
        // Only the values of the collected map are returned, not its keys.
        return ((owner.launcher as Launcher).collect(sources) as Map<*, *>).values
    } catch (exception: BrException) {
        // Give the owner's state a chance to react before the failure propagates.
        if (exception.matches(owner.state)) {
            (owner.state as RecoverableState).handle()
        }
        // The exception is rethrown either way; the state handling never swallows it.
        throw exception
    }
}
