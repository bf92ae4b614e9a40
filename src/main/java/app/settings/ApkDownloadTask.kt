package app.settings

import android.app.DownloadManager
import android.content.Intent
import android.content.Context
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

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
        try {
            withContext(AppDispatchers.background, block)
        } catch (e: java.io.IOException) {
            return GlobalContext.get().get<ErrorNotifier>().onFailure(e, null)
        }

        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        ActivityLauncher.launch(owner.context, intent, null)
    }
}

/** Whoever runs the download command: the context it runs in and the resolved command. */
internal class DownloadOwner(val context: Context, val action: SecretCommand)

/** Where a download is written (the temporary file, if any, is not used by the APK command). */
internal class DownloadTarget(val file: File, val tempFile: File?)

private fun String.appendSuffix(suffix: String) = this + suffix

/**
 * Fetches [url] into the target's file, trying up to [attempts] times; the three options the APK
 * command leaves null (headers, progress, checksum) are not used by it.
 */
internal class ApkDownloadBlock(
    val context: Context,
    val url: String,
    val attempts: Int,
    val headers: Any?,
    val progress: Any?,
    val checksum: Any?,
    val target: DownloadTarget
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (attempt in 1..attempts) {
            try {
                URL(url).openStream().use { input -> target.file.outputStream().use { input.copyTo(it) } }
                return
            } catch (e: java.io.IOException) {
                if (attempt == attempts) throw e
            }
        }
    }
}
