package app.settings;

/** The widget slot the widget picker fills. */
public final class WidgetConfigData {
    /**
     * The app widget id of the slot the picker's choice goes into.
     */
    public final int widgetId;

    public WidgetConfigData(int widgetId) {
        this.widgetId = widgetId;
    }
}
