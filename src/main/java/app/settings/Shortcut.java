/*
 * Wraps a keyframe list and builds the matching Lottie keyframe animation for kind when asked.
 */
package app.settings;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public final class Shortcut extends KeyframesValue {

    /**
     * 0 color, 1 float, 2 gradient color, 3 integer, 4 point, 5 shape; any other value, including
     * negatives, falls to text.
     */
    public final int kind;

    public Shortcut(int kind, List list) {
        super(1, list);

        this.kind = kind;
    }

    @Override
    public BaseKeyframeAnimation createKeyframeAnimation() {
        switch (this.kind) {
            case 0:
                // Each case passes the base class's items, cast to a raw List, so its elements
                // must suit the chosen animation type.
                return new com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation((List) this.items);
            case 1:
                return new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation((List) this.items);
            case 2:
                return new com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation((List) this.items);
            case 3:
                return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation((List) this.items);
            case 4:
                return new com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation((List) this.items);
            case 5:
                return new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation((List) this.items);
            default:
                return new com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation((List) this.items);
        }
    }

}
