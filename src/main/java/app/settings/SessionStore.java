package app.settings;

import dralalio.launcher.niagarald.SerializerRegistry;
import dralalio.launcher.ui.AppDependencyFactory;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The analytics session: the events logged in it, in order.
 */
public class SessionStore {
    /**
     * A plain ArrayList, so adds from several threads need outside locking.
     */
    public final List<String> events = new ArrayList<>();
    /** Whether the account backend verified a Play purchase of Pro (ThemeCatalog): the Pro state. */
    public volatile boolean proVerified;

    /** The signed-in account: the session the account store saved, or null. */
    public NiagaraUserData getNiagaraUserData() {
        SerializerRegistry registry = AppDependencyFactory.get(SerializerRegistry.class);
        try {
            // Blocks the calling thread until decoding finishes, so a slow read stalls that
            // thread.
            return (NiagaraUserData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> registry.decode(c));
        } catch (InterruptedException e) {
            // Interruption is rethrown unchecked, so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** Verifying the pro purchase needs a signed-in account. */
    public void verify() {
        if (getNiagaraUserData() == null) {
            throw new dralalio.launcher.util.exception.VeException(0, null);
        }
    }
}
