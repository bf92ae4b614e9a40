package app.settings;

import android.net.Uri;

public final class HttpUriLoader implements JobLauncher {

    public final boolean allowCleartext;

    public final PreferenceStore fallback;

    public final PreferenceStore primary;

    public HttpUriLoader(
        PreferenceStoreImpl primary, PreferenceStoreImpl fallback, boolean allowCleartext) {

        this.primary = primary;
        this.fallback = fallback;
        this.allowCleartext = allowCleartext;
    }

    @Override
    public final Job2 launch(Object key, CoroutineContext context) {
        Uri uri = (Uri) key;
        // Only http and https get a job; any other scheme, or a missing one, yields null so
        // another loader can try.
        return !Codec.areEqual(uri.getScheme(), "http") && !Codec.areEqual(uri.getScheme(), "https")
            ? null
            : new HttpJob(uri.toString(), context, primary, fallback, allowCleartext);
    }

}
