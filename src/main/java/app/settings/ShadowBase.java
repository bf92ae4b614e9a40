package app.settings;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

/** A Lottie layer (Lottie's BaseLayer cannot be extended outside its package); ZeroSizeShadow is the null layer. */
public abstract class ShadowBase {
    /**
     * The base keeps no state; subclasses hold what they draw from.
     */
    public ShadowBase(LottieDrawable drawable, Layer layer) {
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void resetBounds(RectF bounds, Matrix matrix, boolean loop) {
    }

    public abstract void draw(Canvas canvas, Matrix matrix, int stage);
}
