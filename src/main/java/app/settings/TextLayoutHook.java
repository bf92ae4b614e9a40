package app.settings;

import android.text.StaticLayout;
import android.widget.TextView;

/** The auto-size helper's per-API step (appcompat's, package-private there): sets a layout's text direction. */
public class TextLayoutHook {
    /**
     * The body is empty, so the builder keeps whatever text direction it already has.
     */
    public void applyDirection(StaticLayout.Builder builder, TextView textView) {
    }
}
