package app.settings;

import kotlin.coroutines.Continuation;

/**
 * Writes an entry to its log in the background.
 */
public final class EntryLogTask extends SingleCallLambda {
    public final EntryLogger logger;
    public final EntryLogLine line;

    public EntryLogTask(EntryLogger logger, EntryLogLine line, Continuation completion) {
        super(completion);
        this.logger = logger;
        this.line = line;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each new task keeps the same logger and line, so every run writes that same line.
        return new EntryLogTask(logger, line, completion);
    }

    @Override
    protected Object call() {
        return PreviewJobsKt.logEntry(logger, line, this);
    }
}
