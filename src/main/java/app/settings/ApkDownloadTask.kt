package app.settings

import android.app.DownloadManager
import android.content.Intent
import java.io.File

internal class ApkDownloadTask(
    private val owner: DownloadOwner,
    private val apkFile: File
) {

    suspend operator fun invoke() {
        val context = owner.context
        // The owner's argument gets ".apk" appended before it is used as the download URL.
        val url = owner.action.argument.appendSuffix(".apk")
        val block = ApkDownloadBlock(
            context,
            url,
            2,
            null,
            null,
            null,
            DownloadTarget(apkFile, null)
        )
        // Suspends until the download block finishes on the background dispatcher, so the
        // downloads screen opens only afterwards.
        CoroutineUtils.runOn(AppDispatchers.background, block)

        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        ActivityLauncher.launch(owner.context, intent, null)
    }
}
