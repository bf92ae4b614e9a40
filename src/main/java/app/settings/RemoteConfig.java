package app.settings;

/** The remote-config service the options sheet and the settings providers are given (DI graph type). */
public class RemoteConfig {
}
