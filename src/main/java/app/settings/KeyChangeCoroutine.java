package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Reloads a wallpaper list after the key it depends on changed.
 */
public final class KeyChangeCoroutine extends ContinuationBase implements Function2<Object, Object, Object> {
    public final WallpaperAdapter adapter;
    public final ContainerRef containerRef;
    private int label;

    public KeyChangeCoroutine(WallpaperAdapter adapter, ContainerRef containerRef, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.containerRef = containerRef;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new KeyChangeCoroutine(adapter, containerRef, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyChangeCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = PreviewJobsKt.reloadWallpapers(adapter, this);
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
