/*
 * Gives the image view a circular outline whose diameter is the smaller content side, centered on
 * the view.
 */
package app.settings;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import dralalio.launcher.ui.RoundedImageView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final RoundedImageView imageView;

    public RoundedOutlineProvider(RoundedImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Sizes come from the stored image view, not the view argument; e.g. a 100×80 view with
        // 60×40 content gets radius 20 and oval 30,20,70,60.
        double radius = Math.min(this.imageView.contentWidth, this.imageView.contentHeight) / 2.0;
        
        int left = (int) Math.ceil(this.imageView.getWidth() / 2.0 - radius);
        int top = (int) Math.ceil(this.imageView.getHeight() / 2.0 - radius);
        int right = (int) Math.ceil(this.imageView.getWidth() / 2.0 + radius);
        int bottom = (int) Math.ceil(this.imageView.getHeight() / 2.0 + radius);

        outline.setOval(left, top, right, bottom);
    }

}
