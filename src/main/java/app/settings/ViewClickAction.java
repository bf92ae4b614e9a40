/*
 * Two-argument callback whose mode picks its action on a MigrationNotice. Mode 0 registers a mode
 * 1 copy as a provider listener, mode 1 enables the notice if the permission check passes, and
 * mode 2 enables it, dismisses its host and launches an EnableBlock. Any other mode also dismisses
 * the dialog passed as receiver and launches a DismissBlock.
 */
package app.settings;

import kotlin.Unit;
import android.view.View;

public final class ViewClickAction extends LambdaBase implements Combiner {

    public final MigrationNotice target;

    public final boolean enabled;

    public final int mode;

    public ViewClickAction(MigrationNotice target, boolean enabled, int mode) {
        super(2);
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object receiver, Object param) {
        switch (mode) {
        case 0:
            MigrationNotice that = target;

            // Throws NullPointerException if target is null.
            that.getClass();

            that.provider.addListener(
                new ViewClickAction(that, enabled, 1));

            return Unit.INSTANCE;
        case 1:
            if (target.permissionChecker.isEnabledFor(
                    target.queryHandler.context, enabled)) {
                target.setEnabled(true);
            }

            return Unit.INSTANCE;
        case 2:
            target.setEnabled(true);
            target.host.dismiss();

            PromptRenderer.launch(
                target.scope, null, new EnableBlock(enabled, target, null), 3);

            return Unit.INSTANCE;
        }

        // Only this last path uses receiver, which must be a DialogInterface.
        android.content.DialogInterface dialog = (android.content.DialogInterface) receiver;

        target.setEnabled(true);
        dialog.dismiss();
        target.host.dismiss();

        PromptRenderer.launch(
            target.scope, null, new DismissBlock(enabled, target, null), 3);

        return Unit.INSTANCE;
    }

}
