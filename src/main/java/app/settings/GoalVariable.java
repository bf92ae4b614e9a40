package app.settings;

/**
 * A variable of the layout solver's goal, with its strength at each of the nine levels.
 */
public class GoalVariable {
    /**
     * One strength per level, indices 0 to 8, all starting at zero.
     */
    public final float[] strengths = new float[9];
}
