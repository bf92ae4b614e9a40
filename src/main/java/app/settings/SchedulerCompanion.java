package app.settings;

/**
 * MorningModeScheduler's companion object.
 */
public final class SchedulerCompanion {
}
