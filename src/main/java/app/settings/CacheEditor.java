package app.settings;

import java.io.IOException;

/**
 * Only newSink and write declare IOException. The other operations declare no checked exception.
 */
public interface CacheEditor {
    public abstract SinkBuilder newSink(boolean z) throws IOException;

    public abstract long size(CacheKey2 key);

    public abstract void abort();

    public abstract void cancel();

    public abstract Snapshot newSnapshot();

    public abstract CacheSource get(CacheKey2 key);

    public abstract EditSession edit(Metadata metadata, long timestamp);

    public abstract void write(Metadata metadata) throws IOException;

    public abstract void flush();
}
