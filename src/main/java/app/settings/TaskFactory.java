package app.settings;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Lottie's animatable value over a list of keyframes (its own base class is package-private); createTask makes the animation. */
public abstract class TaskFactory implements AnimatableValue {
    public final List items;

    public TaskFactory(int kind, List items) {
        this.items = items;
    }

    public abstract BaseKeyframeAnimation createTask();

    @Override
    public BaseKeyframeAnimation createAnimation() {
        return createTask();
    }

    @Override
    public List getKeyframes() {
        return items;
    }

    @Override
    public boolean isStatic() {
        return items.isEmpty() || (items.size() == 1 && ((Keyframe) items.get(0)).isStatic());
    }
}
