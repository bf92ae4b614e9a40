package app.settings;

import kotlin.coroutines.Continuation;

/**
 * Reloads a wallpaper list after the key it depends on changed.
 */
public final class KeyChangeCoroutine extends SingleCallLambda {
    public final WallpaperAdapter adapter;
    public final ContainerRef containerRef;

    public KeyChangeCoroutine(WallpaperAdapter adapter, ContainerRef containerRef, Continuation completion) {
        super(completion);
        this.adapter = adapter;
        this.containerRef = containerRef;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // A fresh instance for each start, holding the same adapter and reference.
        return new KeyChangeCoroutine(adapter, containerRef, completion);
    }

    @Override
    protected Object call() {
        // Passes itself as the continuation, so the reload can suspend and later resume this
        // coroutine.
        return PreviewJobsKt.reloadWallpapers(adapter, this);
    }
}
