package app.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import dralalio.launcher.backend.ApkServer;
import dralalio.launcher.niagarald.SerializerRegistry;

import java.io.File;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Secret commands: the resolver's readings and account gate, and the APK download command. */
@RunWith(RobolectricTestRunner.class)
public class SecretCommandTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SerializerRegistry store = new SerializerRegistry(app, null, app.getSharedPreferences("account", Context.MODE_PRIVATE));

    @Test
    public void internalCommandsNeedTheAccountFlag() {
        assertNull(ActionResolver.resolve("apkinternal.http://h/a", store));
        assertNull(ActionResolver.resolve("nosuchcommand.x", store));
        store.accountState = new AccountState(new UserFlags(true, false, false));
        SecretCommand command = ActionResolver.resolve("APKinternal.http://h/a share", store);
        assertEquals(CommandSpec.DOWNLOAD_APK, command.spec);
        assertEquals("http://h/a", command.getArgument());
        assertNull(ActionResolver.resolve("shortcut", store));
    }

    @Test
    public void theApkCommandDownloadsThenOpensDownloads() throws Exception {
        ApkServer server = new ApkServer();
        try {
            store.accountState = new AccountState(new UserFlags(true, false, false));
            SecretCommand command = ActionResolver.resolve("apkinternal." + server.url() + "beta", store);
            File apk = new File(app.getCacheDir(), "beta.apk");
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            ApkDownloadTask task = new ApkDownloadTask(new DownloadOwner(screen, command), apk);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> task.invoke(completion));
            assertArrayEquals(ApkServer.body("/beta.apk"), Files.readAllBytes(apk.toPath()));
            assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(screen).getNextStartedActivity().getAction());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theCommandDialogShowsTheCommandOnce() {
        store.accountState = new AccountState(new UserFlags(true, false, false));
        PromptHolder holder = new PromptHolder(app);
        new LinkAction(ActionResolver.resolve("apkinternal.http://h/a", store), 9, new CommandHost(app)).invoke(holder);
        assertEquals("/apkinternal.http://h/a", ((WallpaperPreviewLambda) holder.contentBinder).owner);
    }
}
