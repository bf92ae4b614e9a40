/*
 * Immutable pair of a long timestamp and a PayloadData value.
 */
package app.settings;

public final class TimestampedValue {
    public final long timestamp;
    public final PayloadData payload;

    public TimestampedValue(long timestamp, PayloadData payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
