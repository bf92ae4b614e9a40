/*
 * Holds an RTL check and two values set once when the class loads: whether the SDK is 27 or newer,
 * and a reflective handle to View's computeFitSystemWindows(Rect, Rect).
 */
package app.settings;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public abstract class ViewFitWindowsCompat {
    public static final Method computeFitSystemWindowsMethod;
    public static final boolean isAtLeastApi27;

    public static boolean isRtl(View view) {
        // Reading the field makes sure ViewHelpers is initialized.
        return androidx.core.view.ViewCompat.getLayoutDirection(view) == androidx.core.view.ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    static {
        isAtLeastApi27 = Build.VERSION.SDK_INT >= 27;
        Method lookup;
        try {
            lookup = View.class.getDeclaredMethod("computeFitSystemWindows", new Class[]{Rect.class, Rect.class});
            if (!lookup.isAccessible()) {
                lookup.setAccessible(true);
            }
        } catch (NoSuchMethodException unused) {
            // A missing method leaves the field null, so callers must check it before invoking.
            lookup = null;
        }
        computeFitSystemWindowsMethod = lookup;
    }
}
