package app.settings;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * First load of a wallpaper list bound into a view: fills the adapter for the themed context.
 */
public final class PreviewLoadCoroutine extends ContinuationBase implements Function2<Object, Object, Object> {
    public final WallpaperAdapter adapter;
    public final Context context;
    public final ContainerRef containerRef;
    public final ViewRefs refs;
    private int label;

    public PreviewLoadCoroutine(WallpaperAdapter adapter, Context context, ContainerRef containerRef, ViewRefs refs, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.context = context;
        this.containerRef = containerRef;
        this.refs = refs;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PreviewLoadCoroutine(adapter, context, containerRef, refs, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PreviewLoadCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = PreviewJobsKt.loadPreview(adapter, context, refs, this);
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
