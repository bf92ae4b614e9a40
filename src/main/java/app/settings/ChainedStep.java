package app.settings;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/** A step whose result, unless cancelled, chains to the notifier's next future. */
public final class ChainedStep {
    public ResolvableFuture result;
    public Notifier notifier;

    public interface Notifier {
        /**
         * Gives the future that the result chains to after this step.
         */
        ListenableFuture nextFuture();
    }
}
