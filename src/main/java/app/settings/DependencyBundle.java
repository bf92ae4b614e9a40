/*
 * Groups settings dependencies into final fields for shared access: the repository, remote config,
 * coroutine host, error reporter, navigator and scheduler. They are set once in the constructor.
 */
package app.settings;

public final class DependencyBundle {

    public final AppSettings repository;
    public final RemoteConfig remoteConfig;
    public final CoroutineHost uiManager;
    public final ErrorReporter errorReporter;
    public final Navigator navigator;
    public final Scheduler2 delegate;

    public DependencyBundle(AppSettings repository, RemoteConfig remoteConfig, CoroutineHost uiManager, ErrorReporter errorReporter, Navigator navigator, Lifecycle2 lifecycle, KeyValueStore store, Marker uiController, Scheduler2 delegate, Settings billingClient) {
        this.repository = repository;
        this.remoteConfig = remoteConfig;
        this.uiManager = uiManager;
        this.errorReporter = errorReporter;
        this.navigator = navigator;
        this.delegate = delegate;
    }

}
