/*
 * Static helpers that each forward one call to an Android Drawable, InsetDrawable or
 * DrawableContainerState method and return the platform result unchanged.
 */
package app.settings;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;

public abstract class DrawableUtils {
   public static Drawable unwrapInset(InsetDrawable drawable) {
      return drawable.getDrawable();
   }

   public static boolean isAutoMirrored(Drawable drawable) {
      return drawable.isAutoMirrored();
   }

   public static int getAlpha(Drawable drawable) {
      return drawable.getAlpha();
   }

   /**
    * Sets whether the drawable mirrors itself in right-to-left layouts, and isAutoMirrored reads
    * this flag back.
    */
   public static void setAutoMirrored(Drawable drawable, boolean mirrored) {
      drawable.setAutoMirrored(mirrored);
   }

   public static Drawable getChildDrawable(DrawableContainer.DrawableContainerState state, int index) {
      return state.getChild(index);
   }
}
