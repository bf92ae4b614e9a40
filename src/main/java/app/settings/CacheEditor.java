/*
 * Declares cache-editing operations over OkHttp requests, responses and headers and okio sinks and
 * sources. The interface holds no behaviour, and only newSink and write declare IOException.
 */
package app.settings;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okio.Sink;
import okio.Source;
import java.io.IOException;

public interface CacheEditor {
    public abstract Response.Builder newSink(boolean z) throws IOException;

    public abstract long size(Response key);

    public abstract void abort();

    public abstract void cancel();

    public abstract Headers newSnapshot();

    public abstract Source get(Response key);

    public abstract Sink edit(Request metadata, long timestamp);

    public abstract void write(Request metadata) throws IOException;

    public abstract void flush();
}
