package app.settings;

/** Makes option rows. */
public class OptionFactory {
    /** A row of the given action, icon and text (a string id, or the given texts); mask is the default-argument mask. */
    public static OptionItem createOption$default(OptionFactory factory, ActionType type, int icon, int text, CharSequence primaryText, int primaryColor, CharSequence secondaryText, int secondaryColor, int mask) {
        // Ids come from the shared counter, so every row gets its own id; viewType 0 is an
        // ordinary row.
        OptionItem item = new OptionItem(type, IdGenerator.counter.getAndIncrement(), 0);
        item.icon = icon;
        item.text = text;
        item.primaryText = primaryText;
        item.secondaryText = secondaryText;
        return item;
    }
}
