package app.settings;

/**
 * What a background job is started with besides its spec.
 */
public class LaunchExtras {
}
