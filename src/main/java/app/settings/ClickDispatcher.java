package app.settings;

import kotlin.coroutines.Continuation;

/**
 * A fixed image source: it delivers its picture to a target, tells the size it is drawn at, and
 * whether it can be switched off.
 */
public interface ClickDispatcher {
    void drawBitmapTo(PixelSize size, ImageTarget target);

    /**
     * A suspend call, so it gives either the result or COROUTINE_SUSPENDED.
     */
    Object getResult(ImageRequest request, Continuation continuation);

    boolean isEnabled();
}
