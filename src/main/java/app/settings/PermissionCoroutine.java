package app.settings;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;

/**
 * Opens the settings of the app a permission usage item belongs to, from the usage dialog.
 */
public final class PermissionCoroutine extends SingleCallLambda {
    public final PermissionUsage usage;
    public final PermissionItem item;
    public final DialogInterface dialog;

    public PermissionCoroutine(PermissionUsage usage, PermissionItem item, DialogInterface dialog, Continuation completion) {
        super(completion);
        this.usage = usage;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each start gets a new instance holding the same usage, item and dialog.
        return new PermissionCoroutine(usage, item, dialog, completion);
    }

    @Override
    protected Object call() {
        // Its result, or its suspension, becomes this step's result.
        return PreviewJobsKt.openPermissionSettings(usage, item, dialog, this);
    }
}
