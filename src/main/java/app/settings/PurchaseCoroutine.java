package app.settings;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * A tap on the screenshot overlay: hides the overlay, saves a picture of the home container, then
 * shows the overlay again (also when the capture fails or is cancelled) and tells the overlay's
 * listener.
 */
public final class PurchaseCoroutine extends ContinuationBase implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef viewRef;
    public final PurchaseItem overlay;
    public final HomeActivity activity;
    private int label;

    public PurchaseCoroutine(Ref.ObjectRef viewRef, PurchaseItem overlay, HomeActivity activity, Continuation completion) {
        super(2, completion);
        this.viewRef = viewRef;
        this.overlay = overlay;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PurchaseCoroutine(viewRef, overlay, activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Read again on every resume, so the view held in viewRef at that moment is the one shown
        // again.
        View view = (View) viewRef.element;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Hidden before the capture so the overlay stays out of the picture.
                view.setVisibility(View.INVISIBLE);
                // Set before the call, so a resume after suspension lands in case 1.
                label = 1;
                try {
                    result = PurchaseItem.captureScreenshot(overlay, activity.container, this);
                } catch (Throwable e) {
                    view.setVisibility(View.VISIBLE);
                    throw e;
                }
                // Suspended: the capture resumes this later with its result, which is handled in
                // case 1.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Shown again before the result is checked, so a failed or cancelled capture still leaves
        // the overlay visible.
        view.setVisibility(View.VISIBLE);
        ResultKt.throwOnFailure(result);
        // The listener is told only after a successful capture, and a null primary tells no one.
        ScreenshotListener listener = (ScreenshotListener) overlay.primary;
        if (listener != null) {
            listener.onScreenshotSaved();
        }
        return Unit.INSTANCE;
    }
}
