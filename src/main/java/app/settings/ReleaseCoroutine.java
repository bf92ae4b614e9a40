package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReleaseCoroutine extends ContinuationBase implements Combiner {
    public final ItemSource this$0;

    public ReleaseCoroutine(ItemSource releaseWatcher, Continuation continuation) {
        super(2, continuation);
        this.this$0 = releaseWatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made per call, and the AppSettings argument is not kept. The result
        // of invokeSuspend is returned as is.
        final ReleaseCoroutine coroutine = (ReleaseCoroutine) this.create((Continuation) obj2, (AppSettings) obj);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ReleaseCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The load result from the captured source becomes the coroutine's result.
        return SourceLoader.load(this.this$0);
    }
}
