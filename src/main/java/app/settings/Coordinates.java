package app.settings;

/**
 * A weather location's latitude and longitude in degrees.
 */
public final class Coordinates {
    /**
     * Floats hold about seven significant digits, so fine positions are rounded.
     */
    public final float latitude;
    public final float longitude;

    public Coordinates(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
