package app.settings;

import java.util.concurrent.CancellationException;

/** A started load that can be cancelled. */
public interface Disposable {
    /**
     * The cause handed to the cancelled load.
     */
    void cancel(CancellationException cause);
}
