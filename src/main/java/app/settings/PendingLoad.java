package app.settings;

import kotlin.coroutines.Continuation;

/** The load a sheet's arguments ask for when it is shown. */
public final class PendingLoad extends SingleCallLambda {
    private final AppOptionsScreen screen;

    public PendingLoad(AppOptionsScreen screen, Continuation completion) {
        super(completion);
        this.screen = screen;
    }

    @Override
    protected Object call() {
        // Loads the icon into the screen's icon view, resuming through this continuation.
        return OptionsJobsKt.loadOptionsIcon(screen, screen.iconView, this);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A new instance for each start, so no call's state is shared.
        return new PendingLoad(screen, completion);
    }
}
