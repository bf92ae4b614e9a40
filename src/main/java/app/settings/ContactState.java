package app.settings;

import android.content.Context;

/**
 * One contact as its avatar is built (ContactAvatarLoader): its lookup key in the Contacts
 * provider, its display name (its first letter makes the generated face), whether it is
 * a work contact (config.badged), the icon size and where colours and theme come from.
 */
public final class ContactState {
    public final Context host;
    /**
     * The Contacts provider's lookup key for this contact.
     */
    public final String lookupKey;
    /**
     * Its first letter or digit, upper-cased, becomes the generated face's text.
     */
    public final String displayName;
    public final Config config;
    /**
     * The icon size, passed to the icon factory when it picks colours.
     */
    public final int size;
    public final boolean circular;
    public final IconSlotFactory iconFactory;
    public final Object themeProvider;

    public ContactState(Context host, String lookupKey, String displayName, boolean badged, int size, boolean circular,
                        IconSlotFactory iconFactory, Object themeProvider) {
        this.host = host;
        this.lookupKey = lookupKey;
        this.displayName = displayName;
        // Wraps badged; a work contact gets the badge.
        this.config = new Config(badged);
        this.size = size;
        this.circular = circular;
        this.iconFactory = iconFactory;
        this.themeProvider = themeProvider;
    }

    public static final class Config {
        public final boolean badged;

        public Config(boolean badged) {
            this.badged = badged;
        }
    }

    /** The colours of a generated icon of the given size. */
    public interface IconSlotFactory {
        /**
         * Called with the icon size, so the colours may depend on it.
         */
        IconColors create(Context context, int size);
    }
}
