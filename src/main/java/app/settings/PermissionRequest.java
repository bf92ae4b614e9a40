package app.settings;

import android.content.DialogInterface;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Asks for the notification permission from a dialog; the dialog closes once it is granted.
 */
public final class PermissionRequest extends ContinuationBase implements Function2<Object, Object, Object> {
    public final NotificationState state;
    public final DialogInterface dialog;
    private int label;

    public PermissionRequest(NotificationState state, DialogInterface dialog, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PermissionRequest(state, dialog, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PermissionRequest) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = PreviewJobsKt.requestNotificationPermission(state, dialog, this);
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
