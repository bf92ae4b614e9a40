package app.settings;

import android.content.DialogInterface;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Opens the settings of the app a permission usage item belongs to, from the usage dialog.
 */
public final class PermissionCoroutine extends ContinuationBase implements Function2<Object, Object, Object> {
    public final PermissionUsage usage;
    public final PermissionItem item;
    public final DialogInterface dialog;
    private int label;

    public PermissionCoroutine(PermissionUsage usage, PermissionItem item, DialogInterface dialog, Continuation completion) {
        super(2, completion);
        this.usage = usage;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PermissionCoroutine(usage, item, dialog, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PermissionCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = PreviewJobsKt.openPermissionSettings(usage, item, dialog, this);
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
