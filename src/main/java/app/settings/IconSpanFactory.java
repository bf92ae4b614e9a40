package app.settings;

/** Builds the image span FlowStep kind 15 puts before the app name. */
public final class IconSpanFactory {
    public static CenteredImageSpan createSpan(android.content.Context context, int drawableRes) {
        // requireDrawable loads the res; each call builds a new span.
        return new CenteredImageSpan(PurchaseScreenPartsKt.requireDrawable(context, drawableRes), 1f, true);
    }
}
