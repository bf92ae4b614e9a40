/*
 * Asks the user on the UI context to vote on the items sorted by ItemComparator(2); a positive
 * answer submits and clears them, shows a notice and marks the tip dismissed.
 */
package app.settings

import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.withContext

// Asks the user to vote, submits the votes and dismisses the tip; a vote already cast elsewhere also dismisses it.
suspend fun votingTipCoroutine(service: VotingService) {
    val answer = withContext((service.promptHost as ThanksNotice).uiContext, SendVotesQuestion(service.items.sortedWith(ItemComparator(2))))
    // Any other answer leaves the repository and preferences untouched.
    if (answer != DialogResult.POSITIVE) {
        return
    }
    try {
        // One snapshot is shared by submit and clear, so both see the same items.
        val items = service.items.toList()
        (service.repository as VotingRepository).submit(items)
        (service.repository as VotingRepository).clear(items)
        withContext((service.promptHost as ThanksNotice).uiContext, ShowNotice(0, VotingNotice.SUBMITTED))
        val editor = service.preferences.edit()
        editor.putBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
        editor.apply()
        service.tipController().dismiss()
    } catch (e: ServerConnectionException) {
        // Only HTTP 400 with USER_ALREADY_VOTED is treated as a vote from another device, which
        // sets both flags; any other connection error goes to the error handler.
        if (e is HttpException && e.code == 400 && e.message().contains("USER_ALREADY_VOTED")) {
            NotificationHelper.put((service.repository as VotingRepository).preferences, "dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE", true)
            NotificationHelper.put(service.preferences, "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
            withContext((service.promptHost as ThanksNotice).uiContext, ShowNotice(1, VotingNotice.VOTED_ON_OTHER_DEVICE))
            service.tipController().dismiss()
        } else
            (service.errorHandler as ErrorHandler).handle(e, null)
    }
}
