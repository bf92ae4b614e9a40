package app.settings;

import android.net.Uri;

public final class HttpUriLoader implements FetcherFactory {

    public final boolean allowCleartext;

    public final kotlin.Lazy fallback;

    public final kotlin.Lazy primary;

    public HttpUriLoader(
        kotlin.Lazy primary, kotlin.Lazy fallback, boolean allowCleartext) {

        this.primary = primary;
        this.fallback = fallback;
        this.allowCleartext = allowCleartext;
    }

    @Override
    public final coil.fetch.Fetcher create(Object data, coil.request.Options options) {
        Uri uri = (Uri) data;
        // Only http and https get a fetcher; any other scheme, or a missing one, yields null so
        // another loader can try.
        return !kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "http") && !kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "https")
            ? null
            : new coil.fetch.HttpUriFetcher(uri.toString(), options, primary, fallback, allowCleartext);
    }

}
