package app.settings;

/**
 * A timed metadata event of a media stream: scheme, value, duration, id and its message data.
 */
public final class MetadataEvent {
    public final String schemeId;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public MetadataEvent(String schemeId, String value, long durationMs, long id, byte[] messageData) {
        this.schemeId = schemeId;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        // The array is kept, not copied, so later changes by the caller show here.
        this.messageData = messageData;
    }
}
