package app.settings;

/**
 * The next step of a background task, started with the previous step's result.
 */
public interface TaskContinuation {
    /**
     * Takes the previous step's result as a plain Object and returns the next pending step.
     */
    PendingTask mapBooleanToResult(Object value);
}
