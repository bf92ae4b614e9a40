package app.settings;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * First load of a wallpaper list bound into a view: fills the adapter for the themed context.
 */
public final class PreviewLoadCoroutine extends SingleCallLambda {
    public final WallpaperAdapter adapter;
    public final Context context;
    public final ContainerRef containerRef;
    public final ViewRefs refs;

    public PreviewLoadCoroutine(WallpaperAdapter adapter, Context context, ContainerRef containerRef, ViewRefs refs, Continuation completion) {
        super(completion);
        this.adapter = adapter;
        this.context = context;
        this.containerRef = containerRef;
        this.refs = refs;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each start gets a fresh instance with the same captured values; the value argument is
        // not used.
        return new PreviewLoadCoroutine(adapter, context, containerRef, refs, completion);
    }

    @Override
    protected Object call() {
        // This object is passed as the continuation. If loadPreview suspends, the call returns the
        // suspended marker and this object resumes later.
        return PreviewJobsKt.loadPreview(adapter, context, refs, this);
    }
}
