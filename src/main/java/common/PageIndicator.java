package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one for each page; the current page's dot is opaque.
 */
public final class PageIndicator extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int pageCount = 1;
    public int currentPage;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setPages(int pageCount, int currentPage) {
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dots are spaced one view height apart. With width 200, height 20 and 3 pages: radius
        // 5, step 20, start 80, so centers fall at 80, 100 and 120.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (pageCount - 1)) / 2f;
        // A page count of zero or less draws nothing.
        for (int i = 0; i < pageCount; i++) {
            // The current page is opaque; the others are at 96 of 255.
            paint.setAlpha(i == currentPage ? 255 : 96);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
