package app.settings;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A button of the "notifications don't arrive" dialog: kind 0 opens the battery optimisation
 * settings, kind 1 the autostart settings.
 */
public final class NotificationFixAction extends LambdaBase implements Function1<Object, Object> {
    public final KeepAliveSettings provider;
    public final Context context;
    public final int kind;

    public NotificationFixAction(KeepAliveSettings provider, Context context, int kind) {
        // 1 is the arity, matching Function1's single argument.
        super(1);
        this.provider = provider;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder) {
        // Any kind other than 0 opens the autostart settings, not only kind 1.
        if (kind == 0) {
            provider.openBatterySettings(context);
        } else {
            provider.openAutostartSettings(context);
        }
        // Unit is the result a Kotlin caller of Function1 expects.
        return Unit.INSTANCE;
    }
}
