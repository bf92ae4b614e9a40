package app.settings;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/** What BaseClient asks the Play Services broker for (the library's GetServiceRequest is built only inside it). */
public final class ServiceRequest {
    /**
     * These arrays are empty, so one shared instance can serve every request as a default.
     */
    public static final Scope[] defaultScopes = new Scope[0];
    public static final Feature[] defaultFeatures = new Feature[0];
    public final int version, serviceId, servicesVersion, featuresVersion;
    public final boolean connectionInfo;
    public final String attributionTag;
    /**
     * The fields from here on are not final and may be changed after construction.
     */
    public String packageName;
    public IBinder accountAccessor;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public Feature[] clientFeatures, apiFeatures;
    public boolean bound;

    /**
     * The arrays and the bundle are kept as given, not copied, so later changes to them show here.
     * The first three ints sit side by side, so swapping them still compiles.
     */
    public ServiceRequest(int version, int serviceId, int servicesVersion, String packageName, IBinder accountAccessor, Scope[] scopes, Bundle extras, Account account, Feature[] clientFeatures, Feature[] apiFeatures, boolean connectionInfo, int featuresVersion, boolean bound, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.servicesVersion = servicesVersion;
        this.packageName = packageName;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.clientFeatures = clientFeatures;
        this.apiFeatures = apiFeatures;
        this.connectionInfo = connectionInfo;
        this.featuresVersion = featuresVersion;
        this.bound = bound;
        this.attributionTag = attributionTag;
    }
}
