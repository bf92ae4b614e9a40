package app.settings;

import kotlin.coroutines.Continuation;

/**
 * Writes an entry to its log in the background.
 */
public final class EntryLogTask extends SingleCallLambda {
    public final EntryLogger logger;
    public final EntryCursor cursor;

    public EntryLogTask(EntryLogger logger, EntryCursor cursor, Continuation completion) {
        super(completion);
        this.logger = logger;
        this.cursor = cursor;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new EntryLogTask(logger, cursor, completion);
    }

    @Override
    protected Object call() {
        return PreviewJobsKt.logEntry(logger, cursor, this);
    }
}
