package app.settings;

/** The session a Firebase Sessions event is about (that library keeps its own internal). */
public final class SessionData {
}
