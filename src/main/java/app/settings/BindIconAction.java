package app.settings;

import android.widget.ImageView;

import dralalio.launcher.shortcut.AddItemActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shows a pinned shortcut's icon, at the activity's density, in the icon view.
 */
public final class BindIconAction extends ContinuationBase implements Combiner {
    public final ImageView iconView;
    public final AddItemActivity activity;
    public final ShortcutInfoWrapper shortcut;

    public BindIconAction(ImageView iconView, AddItemActivity activity, ShortcutInfoWrapper shortcut, Continuation completion) {
        // Arity 2: the scope and the continuation.
        super(2, completion);
        this.iconView = iconView;
        this.activity = activity;
        this.shortcut = shortcut;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A fresh instance per run, so each run has its own continuation.
        return new BindIconAction(iconView, activity, shortcut, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope goes unused; only the continuation is kept.
        return ((BindIconAction) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure handed in on resume is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        // The activity's density picks the icon resolution for this screen.
        iconView.setImageDrawable(shortcut.getIcon(activity.getResources().getDisplayMetrics().densityDpi));
        return Unit.INSTANCE;
    }
}
