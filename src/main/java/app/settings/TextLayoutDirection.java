/*
 * Copies a TextView's text direction heuristic onto a StaticLayout builder, so layouts built from
 * it resolve left-to-right and right-to-left text the same way the view does.
 */
package app.settings;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutDirection extends TextLayoutHook {
    @Override
    public void applyDirection(StaticLayout.Builder builder, TextView textView) {
        ApiCompat2.setTextDirection(builder, textView.getTextDirectionHeuristic());
    }
}
