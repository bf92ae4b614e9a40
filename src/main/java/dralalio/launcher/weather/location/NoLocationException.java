package dralalio.launcher.weather.location;

/**
 * The location service knows no location to ask the weather for.
 */
public final class NoLocationException extends RuntimeException {
}
