package app.settings;

import kotlin.jvm.functions.Function1;

/** A widget picker entry: the preview, its click (given the preview), its group's profile and the picker's config. */
public final class WidgetPreviewItem {
    public final WidgetPreview preview;
    /**
     * Called with one argument, the preview; its result is not read here.
     */
    public final Function1 onClick;
    public final Object component;
    public final Object config;

    public WidgetPreviewItem(WidgetPreview preview, Function1 onClick, Object component, Object config) {
        this.preview = preview;
        this.onClick = onClick;
        this.component = component;
        this.config = config;
    }
}
