/*
 * A Lottie layer that takes up no space and draws nothing.
 */
package app.settings;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public final class ZeroSizeShadow extends ShadowBase {

    public ZeroSizeShadow(@NonNull LottieDrawable drawable, @NonNull Layer layer) {
        super(drawable, layer);
    }

    @Override
    public final void resetBounds(@NonNull RectF bounds, @NonNull Matrix matrix, boolean loop) {
        super.resetBounds(bounds, matrix, loop);
        // Set after the base call, so whatever bounds it computed are replaced by an empty
        // rectangle.
        bounds.set(0f, 0f, 0f, 0f);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, @NonNull Matrix matrix, int stage) {}
}
