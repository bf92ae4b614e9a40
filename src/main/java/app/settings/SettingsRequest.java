package app.settings;

/**
 * What the crash reporter's settings call tells the server about the app and the device.
 */
public class SettingsRequest {
    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    public final InstallIdSource idSource;
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    /**
     * A bare int; nothing here limits its values.
     */
    public final int source;

    /**
     * Several strings sit side by side, so swapped arguments still compile. Keep call sites in
     * this order.
     */
    public SettingsRequest(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
                           InstallIdSource idSource, String instanceId, String displayVersion, String buildVersion, int source) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.idSource = idSource;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }
}
