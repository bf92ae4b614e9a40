/*
 * An ActionResult built with code 10 that carries the Throwable behind a failure.
 */
package app.settings;

public final class Failure extends ActionResult {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        super(10);
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        // A null message prints as FAILURE (null).
        return "FAILURE (" + this.throwable.getMessage() + ")";
    }
}
