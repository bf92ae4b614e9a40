package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.settings.RoundedOutlineProvider;

/**
 * An image view clipped to the circle of its content area (the view less its padding), centred in
 * the view.
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * Set in onSizeChanged, and 0 until the first size is known.
     */
    public int contentWidth;
    public int contentHeight;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new RoundedOutlineProvider(this));
        setClipToOutline(true);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The size less padding. For example, a width of 100 with 8 padding on each side gives 84.
        this.contentWidth = width - getPaddingLeft() - getPaddingRight();
        this.contentHeight = height - getPaddingTop() - getPaddingBottom();
        // Asks the outline provider again, now that contentWidth and contentHeight hold the new
        // size.
        invalidateOutline();
    }
}
