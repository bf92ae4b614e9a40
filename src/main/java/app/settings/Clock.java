package app.settings;

/** The system-settings helper (Clock2) under the name the DI graph keys it by. */
public class Clock extends Clock2 {
}
