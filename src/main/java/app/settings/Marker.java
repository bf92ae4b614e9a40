package app.settings;

// Empty marker interface.
public interface Marker {
}
