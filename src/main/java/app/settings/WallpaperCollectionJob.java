package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * Loads the wallpaper collection into the screen's grid again (after an error).
 */
public final class WallpaperCollectionJob extends ContinuationBase implements Combiner {
    public final WallpaperCollectionActivity activity;

    public WallpaperCollectionJob(WallpaperCollectionActivity activity, Continuation completion) {
        // Arity 2: invoke takes the scope and the completion.
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new WallpaperCollectionJob(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh job for the given completion, then runs it once with Unit.
        return ((WallpaperCollectionJob) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the job is started with a failure result.
        ResultKt.throwOnFailure(result);
        WallpaperAdapter adapter = (WallpaperAdapter) this.activity.recyclerView.getAdapter();
        // With no adapter set yet, there is nothing to reload.
        if (adapter != null) {
            // The activity serves as the loader's context, and its result replaces the whole list.
            adapter.submit(adapter.loader.invoke(this.activity));
        }
        return Unit.INSTANCE;
    }
}
