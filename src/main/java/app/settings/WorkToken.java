package app.settings;

/**
 * One start of a background job, by the id of the job's spec.
 */
public final class WorkToken {
    /**
     * There is no equals, so two tokens for one spec differ when WorkProcessor stops work.
     */
    public final String workSpecId;

    public WorkToken(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
