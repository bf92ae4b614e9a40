package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tip's button: marks the tip (kind picks it) done, so it does not show again.
 */
public final class OnboardingAction implements Function1<Object, Object> {
    private static final long[] BITS = {1024L, 2048L, 8192L, 16384L, 32768L, 65536L, 8L, 16L, 0L, 32L, 64L, 128L, 256L, 0L, 512L, 0L, 4096L, 1L};
    public final OnboardingController controller;
    public final int kind;

    public OnboardingAction(OnboardingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        controller.updateFlags(true, BITS[kind]);
        return Unit.INSTANCE;
    }
}
