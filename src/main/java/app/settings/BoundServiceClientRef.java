package app.settings;

/** A connected ServiceClientRef. */
public interface BoundServiceClientRef extends ServiceClientRef {
}
