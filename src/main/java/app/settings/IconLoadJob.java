package app.settings;

import android.widget.ImageView;

import kotlin.coroutines.Continuation;

/** Loads the sheet's item icon into its icon view. */
public final class IconLoadJob extends SingleCallLambda {
    private final ImageView view;
    private final AppOptionsScreen screen;

    public IconLoadJob(ImageView view, AppOptionsScreen screen, Continuation completion) {
        super(completion);
        this.view = view;
        this.screen = screen;
    }

    @Override
    protected Object call() {
        // Passes itself as the continuation, so the load resumes this job.
        return OptionsJobsKt.loadOptionsIcon(screen, view, this);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each start gets a fresh job with the same view and screen; value is ignored.
        return new IconLoadJob(view, screen, completion);
    }
}
