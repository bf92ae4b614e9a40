package app.settings;

/**
 * A widget as the sync writes it: its label and icon metadata.
 */
public class WidgetEntity {
    public String label;
    public String iconMeta;
    public boolean hasIconMeta;
}
