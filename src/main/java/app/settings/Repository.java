package app.settings;

/** What the DI graph builds with ServiceFactory kind 5. */
public class Repository {
    public final KeepAliveSettings clock;
    public final Marker marker;
    public final ColorSource colors;
    public final StringSource2 strings;

    /**
     * Stores the four as given; none is checked for null.
     */
    public Repository(KeepAliveSettings clock, Marker marker, ColorSource colors, StringSource2 strings) {
        this.clock = clock;
        this.marker = marker;
        this.colors = colors;
        this.strings = strings;
    }
}
