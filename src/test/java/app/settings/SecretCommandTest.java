package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import dralalio.launcher.niagarald.SerializerRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Secret commands: the resolver's readings and its account gate (the search bar's download runs in HomeOptionsTest). */
@RunWith(RobolectricTestRunner.class)
public class SecretCommandTest {
    // The account store that LauncherApplication's Koin gives; the search bar's commands resolve against it.
    private final SerializerRegistry store = PinRequestTest.koin(SerializerRegistry.class);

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
}
