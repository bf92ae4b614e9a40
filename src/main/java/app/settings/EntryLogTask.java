package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Writes an entry to its log in the background.
 */
public final class EntryLogTask extends ContinuationBase implements Function2<Object, Object, Object> {
    public final EntryLogger logger;
    public final EntryCursor cursor;
    private int label;

    public EntryLogTask(EntryLogger logger, EntryCursor cursor, Continuation completion) {
        super(2, completion);
        this.logger = logger;
        this.cursor = cursor;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new EntryLogTask(logger, cursor, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EntryLogTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = PreviewJobsKt.logEntry(logger, cursor, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
