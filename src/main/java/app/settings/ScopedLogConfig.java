/*
 * Log configuration that forwards to a delegate delivered later through a Firebase Deferred. Until
 * the provider is available, current holds null and the queries answer false or NOOP.
 */
package app.settings;

import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

public final class ScopedLogConfig {
    public static final AutostartHelper NOOP = new AutostartHelper(25);
    public final AtomicReference current;
    public final Deferred parent;

    public ScopedLogConfig(Deferred configSource) {
        this.parent = configSource;
        this.current = new AtomicReference(null);
        // The callback stores the delegate in the atomic reference, so a reader on another thread
        // sees either null or the delegate.
        configSource.whenAvailable(provider -> this.current.set(provider.get()));
    }

    public final boolean isEnabledFor(String str) {
        // Each method reads the reference once into a local, so the null check and the call use
        // the same value.
        ScopedLogConfig scopedLogConfig = (ScopedLogConfig) this.current.get();
        return scopedLogConfig != null && scopedLogConfig.isEnabledFor(str);
    }

    public final AutostartHelper getLevel(String str) {
        ScopedLogConfig scopedLogConfig = (ScopedLogConfig) this.current.get();
        return scopedLogConfig == null ? NOOP : scopedLogConfig.getLevel(str);
    }

    public final boolean isEnabled() {
        ScopedLogConfig scopedLogConfig = (ScopedLogConfig) this.current.get();
        return scopedLogConfig != null && scopedLogConfig.isEnabled();
    }
}
