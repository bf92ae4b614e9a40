package app.settings;

/**
 * A goal row of the layout solver.
 */
public class GoalRow {
}
