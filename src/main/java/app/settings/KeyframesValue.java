package app.settings;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Lottie's animatable value over a list of keyframes (its own base class is package-private); createKeyframeAnimation makes the animation. */
public abstract class KeyframesValue implements AnimatableValue {
    public final List items;

    /**
     * kind is not kept; only the keyframe list is stored.
     */
    public KeyframesValue(int kind, List items) {
        this.items = items;
    }

    public abstract BaseKeyframeAnimation createKeyframeAnimation();

    @Override
    public BaseKeyframeAnimation createAnimation() {
        return createKeyframeAnimation();
    }

    @Override
    public List getKeyframes() {
        return items;
    }

    @Override
    public boolean isStatic() {
        // An empty list counts as static, as does one keyframe that is static itself; two or more
        // never do.
        return items.isEmpty() || (items.size() == 1 && ((Keyframe) items.get(0)).isStatic());
    }
}
