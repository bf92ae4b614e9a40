package app.settings;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/** A spring animation of a view's property from a start value towards endValue (androidx SpringAnimation). */
public class ViewSpringAnimation {
    /**
     * Offset moves the view vertically; scale changes only the horizontal scale.
     */
    public static final DynamicAnimation.ViewProperty PROPERTY_OFFSET = DynamicAnimation.TRANSLATION_Y;
    public static final DynamicAnimation.ViewProperty PROPERTY_SCALE = DynamicAnimation.SCALE_X;
    public final SpringAnimation animation;
    public SpringSettings spring;
    public float endValue;

    public ViewSpringAnimation(View view, DynamicAnimation.ViewProperty property) {
        animation = new SpringAnimation(view, property);
    }

    public void start(float startValue) {
        // spring and endValue must be set before start. The force is rebuilt on each start, so
        // changes to either take effect on the next one.
        animation.setSpring(new SpringForce(endValue).setDampingRatio(spring.dampingRatio).setStiffness(spring.stiffness));
        animation.setStartValue(startValue);
        animation.start();
    }
}
