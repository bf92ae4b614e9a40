package app.settings;

/** Whether a work item's constraints are met (WorkManager's ConstraintsState); ConstraintNotMet says why not. */
public abstract class ConstraintState {
}
