package app.settings;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Helpers for text shown in views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Appends one placeholder character drawn by span (an icon span such as InlineIconSpan); text
     * appended later does not take the span.
     */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, Object span) {
        int start = builder.length();
        // The '?' only reserves one character that the span draws over. A builder of length 5 gets
        // the span over [5, 6).
        builder.append('?');
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Sets the view's padding: start, top, end, bottom. */
    public static void applySpacing(android.view.View view, int start, int top, int end, int bottom) {
        // Relative padding: start and end swap sides in right-to-left layouts.
        view.setPaddingRelative(start, top, end, bottom);
    }

    /** Reports the failure: logged, and sent as a non-fatal crash report. */
    public static void report(Throwable error) {
        ExceptionUtils.logException(error);
    }
}
