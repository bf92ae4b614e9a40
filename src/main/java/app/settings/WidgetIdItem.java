package app.settings;

/** The widget picker's first entry: the id of the widget slot being filled. */
public final class WidgetIdItem {
    /**
     * The app widget id of the slot being filled.
     */
    public final int widgetId;

    public WidgetIdItem(int widgetId) {
        this.widgetId = widgetId;
    }
}
