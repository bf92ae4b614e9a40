package app.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics session: the events logged in it, in order.
 */
public class SessionStore {
    public final List<String> events = new ArrayList<>();
    /** The signed-in account, or null (DiagnosticsReporter). */
    public NiagaraUserData userData;
    /** Whether the account backend verified a Play purchase of Pro (ThemeCatalog): the Pro state. */
    public volatile boolean proVerified;

    public NiagaraUserData getNiagaraUserData() {
        return userData;
    }

    /** Verifying the pro purchase needs a signed-in account. */
    public void verify() {
        if (userData == null) {
            throw new dralalio.launcher.util.exception.VeException(0, null);
        }
    }
}
