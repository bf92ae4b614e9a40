package app.settings;

/** A work operation's state (WorkManager's Operation.State, whose constructor is package-private); Failure is tag 10. */
public abstract class ActionResult {
    /**
     * The tag is not kept; only the subclass tells the states apart.
     */
    public ActionResult(int tag) {
    }
}
