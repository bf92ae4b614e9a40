/*
 * Holds one device-use session as a start time in milliseconds plus a duration, with value
 * equality, hashing and text output. The duration is compared, hashed and printed through
 * Keyframes helpers.
 */
package app.settings;

public final class DeviceUseSession {

    public final long startMillis;
    public final long duration;

    public DeviceUseSession(long startMillis, long duration) {
        super();
        this.startMillis = startMillis;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceUseSession)) {
            return false;
        } else {
            DeviceUseSession that = (DeviceUseSession) other;
            // Start times compare as raw longs; only the duration goes through the Keyframes
            // comparison.
            if (this.startMillis != that.startMillis) {
                return false;
            } else {
                return Keyframes.longEquals(this.duration, that.duration);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields the usual way, start-time hash times 31 plus the duration hash from
        // Keyframes.
        return (Long.hashCode(this.startMillis) * 31) + Keyframes.longHashCode(this.duration);
    }

    @Override
    public final String toString() {
        String durationText = Keyframes.longToString(this.duration);
        return "DeviceUseSession(startMillis=" + this.startMillis + ", duration=" + durationText + ")";
    }
}
