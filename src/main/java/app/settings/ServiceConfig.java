package app.settings;

/**
 * The settings a service instance is made with.
 */
public class ServiceConfig {
}
