/*
 * Holds one AtomicLong, created at class load with value zero and shared by every user of the
 * class; the constructors store no instance state.
 */
package app.settings;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestIdSource {
    public static final AtomicLong instance;

    public RequestIdSource(DataSpec dataSpec) {
        Uri uri = dataSpec.uri;
        Collections.emptyMap();
    }

    public RequestIdSource() {
    }

    static {
        instance = new AtomicLong();
    }
}
