package app.settings;

import android.net.Uri;

public final class HttpUriLoader implements JobLauncher {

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
    public final coil.fetch.Fetcher launch(Object key, coil.request.Options context) {
        Uri uri = (Uri) key;
        // Only http and https get a job; any other scheme, or a missing one, yields null so
        // another loader can try.
        return !kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "http") && !kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "https")
            ? null
            : new coil.fetch.HttpUriFetcher(uri.toString(), context, primary, fallback, allowCleartext);
    }

}
