/*
 * Verifies items on a background dispatcher, retrying with a growing delay and pausing for a reset
 * signal when needed, then publishes idle or error state.
 */
package app.settings

import dralalio.launcher.util.exception.PvException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Runs the verification up to four times with a growing back-off delay, then publishes the outcome.
suspend fun CoroutineScope.verificationRetryCoroutine(self: ThemeCatalog, args: RetryConfig, retryCounter: Subscriber, items: ArrayList<*>) {
    var lastException: PvException? = null
    self.setState(VerifyingState)
    // At most four attempts; the delay runs before each one, the first included.
    for (i in 0..3) {
        SpanUtils.delay(args.delay)
        try {
            AppLog.log("Start verification (attempt #$i)")
            withContext(AppDispatchers.background) { self.verifyItems(items) }
            lastException = null
            break
        } catch (ex: PvException) {
            AppLog.warn("Verification failed: $ex")
            if (ex.retryable) {
                // Retryable failures wait at least 6000 ms and others at least 1000 ms before
                // doubling, so a 500 ms delay becomes 12000 or 2000.
                if (args.delay < 6000L)
                    args.delay = 6000L
                // retryCounter is not reset here, so its second retryable failure ends the loop.
                retryCounter.count++
                if (retryCounter.count >= 2)
                    break
            } else if (args.delay <= 1000L)
                args.delay = 1000L
            args.delay *= 2
            if (ex.requiresReset) {
                self.setState(ResetRequiredState)
                (self.resumeSignal as ResumeSignal).await()
                self.setState(VerifyingState)
            } else {
                ViewUtils.report(ex)
            }
            lastException = ex
        }
    }
    // Skipped after cancellation, leaving the state unchanged.
    if (isActive) {
        AppLog.log("finishing verification: verificationSuccessful=${lastException == null}")
        self.setState(if (lastException != null) ErrorState(lastException) else IdleState)
        self.savedState = null
    }
}
