/*
 * Draws one loading-indicator shape with a shared Paint around centerX and centerY: a circle, a
 * fill of the whole canvas or a rectangle, chosen by resolving config.style. The config's
 * dimensions are adjusted to the screen density through IndicatorLayout.applyDensity when the view
 * attaches and again on each configuration change. The animator runs from 0 to 1 over 1750 ms and
 * is exposed through getAnimator; nothing in this class starts it or reads its value.
 */
package app.settings;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class LoadingIndicatorView extends View {
  public static final LoadingIndicatorViewCompanion Companion = new LoadingIndicatorViewCompanion();
  public IndicatorConfig config;
  public float centerY;
  public float centerX;
  public final ValueAnimator animator;
  public final Paint paint = new Paint();

  public LoadingIndicatorView(Context context) {
    super(context, null, 0);
    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    animator.setDuration(1750L);
    this.animator = animator;
  }

  public final ValueAnimator getAnimator() {
    return this.animator;
  }

  @Override
  public final void onAttachedToWindow() {
    IndicatorConfig config;
    config = this.config;
    float density = this.getResources().getDisplayMetrics().density;

    IndicatorLayout.applyDensity(config, density);
    super.onAttachedToWindow();
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    IndicatorConfig config;
    config = this.config;
    float density = this.getResources().getDisplayMetrics().density;

    IndicatorLayout.applyDensity(config, density);
    // Density is reapplied here because a configuration change can alter the display metrics.
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // Nothing is drawn on a software-rendered canvas.
    if (!canvas.isHardwareAccelerated()) return;

    IndicatorConfig config;
    // config is dereferenced without a null check, so it must be set before the view draws.
    config = this.config;
    // 0: circle, 1: whole canvas, 2: rectangle
    int style = NotificationHelper.resolveStyle(config.style);
    Paint paint = this.paint;
    if (style != 0) {
      if (style != 1) {
        if (style == 2) {
          IndicatorConfig config2 = this.config;
          // The half extents are twice the dimensions, so a width of 10 and height of 5 give a 40
          // by 20 rectangle.
          float halfWidth = config2.dimensions.width * 2;
          float halfHeight =
              config2.dimensions.height * 2;
          float x = this.centerX;
          float y = this.centerY;
          canvas.drawRect(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight, paint);
        }
      } else {
        canvas.drawPaint(paint);
      }
    } else {
      IndicatorConfig config3 = this.config;
      // The circle's radius is the configured width itself, without the doubling used for the
      // rectangle.
      float radius = config3.dimensions.width;
      canvas.drawCircle(this.centerX, this.centerY, radius, paint);
    }
  }
}
