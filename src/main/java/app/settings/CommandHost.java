package app.settings;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.niagarald.SerializerRegistry;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Where secret commands run: the context they use.
 */
public final class CommandHost {
    public final Context context;

    public CommandHost(Context context) {
        this.context = context;
    }

    /**
     * Asks to run the typed command (the text after "/") if ActionResolver, with the account's
     * flags, knows it: once confirmed, the APK command downloads its argument's APK, then opens
     * Downloads.
     */
    public boolean run(String typed) {
        // The registry comes from Koin's global context, so Koin must be started before a command
        // is typed.
        SecretCommand command = ActionResolver.resolve(typed, (SerializerRegistry) org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(ClassKeys.keyOf(SerializerRegistry.class), null, null));
        // Unknown text or any other command answers false, meaning not handled here.
        if (command == null || command.spec != CommandSpec.DOWNLOAD_APK) {
            return false;
        }
        PromptHolder prompt = new PromptHolder(context);
        new LinkAction(command, 9, this).invoke(prompt);
        prompt.setOnConfirm((holder, confirmed) -> {
            // The file is named after the URL's last path segment plus ".apk", so
            // ".../files/build" gives build.apk.
            File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(command.getArgument()).getLastPathSegment() + ".apk");
            ApkDownloadTask task = new ApkDownloadTask(new DownloadOwner(context, command), apk);
            // The context must be a LifecycleOwner, or the cast throws; the download ends with
            // that lifecycle's scope.
            return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> task.invoke(continuation));
        });
        // The confirm listener is set before the dialog shows, so no confirmation arrives without
        // it.
        PromptDialog.show(prompt);
        return true;
    }
}
