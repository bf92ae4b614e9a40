/*
 * A LinearLayout whose measured size can be capped by maxWidth and maxHeight, read from its XML
 * attributes or set later. Both start at Integer.MAX_VALUE, so with neither given nothing is
 * capped; onMeasure lowers only the size of a spec that is larger than its cap and keeps that
 * spec's mode.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.settings.ExceptionUtils;
import common.MaxLinearLayoutAttrs;
import dralalio.launcher.R;

public final class MaxLinearLayout extends LinearLayout {
    public int maxHeight;
    public int maxWidth;

    public MaxLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        if (attributeSet != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, MaxLinearLayoutAttrs.attrs, 0, 0);
            try {
                // Each setter calls requestLayout only when the value differs from the default.
                setMaxWidth(attributes.getDimensionPixelSize(R.styleable.MaxLinearLayout_maxWidth, this.maxWidth));
                setMaxHeight(attributes.getDimensionPixelSize(R.styleable.MaxLinearLayout_maxHeight, this.maxHeight));
            } finally {
                attributes.recycle();
            }
        }
    }

    public final int getMaxHeight() {
        return maxHeight;
    }

    public final int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int widthLimit = maxWidth;
            // The mode is kept and only the size lowered: an EXACTLY 1200 spec with an 800 cap
            // becomes EXACTLY 800, while AT_MOST 500 passes unchanged.
            int widthSpec = widthSize > widthLimit
                    ? View.MeasureSpec.makeMeasureSpec(widthLimit, View.MeasureSpec.getMode(widthMeasureSpec))
                    : widthMeasureSpec;
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int heightLimit = maxHeight;
            super.onMeasure(widthSpec, heightSize > heightLimit
                    ? View.MeasureSpec.makeMeasureSpec(heightLimit, View.MeasureSpec.getMode(heightMeasureSpec))
                    : heightMeasureSpec);
        } catch (Exception e) {
            // If the capped measure throws, the exception is logged and the view is measured again
            // with the parent's specs, uncapped.
            ExceptionUtils.logWrapped(e, "MaxHeightException");
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setMaxHeight(int value) {
        // Layout is requested only on a real change, so setting the same cap again costs nothing.
        if (maxHeight != value) {
            maxHeight = value;
            requestLayout();
        }
    }

    public final void setMaxWidth(int value) {
        if (maxWidth != value) {
            maxWidth = value;
            requestLayout();
        }
    }
}
