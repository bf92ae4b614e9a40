package app.settings;

/** A spring's damping ratio and stiffness. */
public class SpringSettings {
    /**
     * Defaults until set. A ratio of 0.5 is underdamped, so the spring overshoots before settling.
     */
    public float dampingRatio = 0.5f;
    public float stiffness = 1500f;

    public void setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
    }

    public void setStiffness(float stiffness) {
        this.stiffness = stiffness;
    }
}
