package app.settings;

/** The kinds of consent kept per key (MultiTypeHolder kind 11). */
public enum ConsentKey {
    /**
     * The four kinds, each kept with its own ConsentState.
     */
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
