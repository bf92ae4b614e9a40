package app.settings;

import android.view.View;

/** Base of ViewFloatProperty: sets one float of a view; convert hands the value on unchanged. */
public abstract class FloatProperty {
    public abstract void setValue(View object, float value);

    /**
     * Identity: convert(0.5f) returns 0.5f. It is final, so subclasses cannot change it.
     */
    public final float convert(float value) {
        return value;
    }
}
