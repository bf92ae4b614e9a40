package app.settings;

/** Told when a remote call has been sent. */
public class ResultCallback {
    /**
     * Does nothing by default; subclasses override it to act on the result.
     */
    public void onComplete(Object result) {
    }
}
