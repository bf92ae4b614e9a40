package app.settings;

import com.google.android.gms.common.Feature;

/** What the service told BaseClient on connecting: the features it has. */
public final class ServiceResponse {
    /**
     * Null until assigned; nothing here fills it in.
     */
    public Feature[] features;
}
