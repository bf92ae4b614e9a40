package app.settings;

/** The cleaner the DI graph builds (ComponentFactory kind 22); it takes nothing. */
public class Cleaner implements Feature03 {
}
