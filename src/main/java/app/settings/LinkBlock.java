package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Tells a section's callback that a session started, in the section's scope. */
public final class LinkBlock extends SingleCallLambda {
    private final SectionHolder holder;

    public LinkBlock(SectionHolder holder, Continuation completion) {
        super(completion);
        this.holder = holder;
    }

    /**
     * The callback gets the holder and two null arguments.
     */
    @Override
    protected Object call() {
        ((ActionCallback) holder.callback).invoke(holder, null, null);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A new instance for each continuation, sharing the same holder.
        return new LinkBlock(holder, completion);
    }
}
