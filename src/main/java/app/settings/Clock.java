package app.settings;

/** The system-settings helper (KeepAliveSettings) under the name the DI graph keys it by. */
public class Clock extends KeepAliveSettings {
}
