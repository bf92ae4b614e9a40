package app.settings;

import android.appwidget.AppWidgetProviderInfo;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.shortcut.AddItemActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shows a pinned widget's icon and label.
 */
public final class BindWidgetAction extends ContinuationBase implements Combiner {
    public final ImageView iconView;
    public final TextView labelView;
    public final AddItemActivity activity;
    public final AppWidgetProviderInfo info;

    public BindWidgetAction(ImageView iconView, TextView labelView, AddItemActivity activity, AppWidgetProviderInfo info, Continuation completion) {
        // Arity 2: the scope and the continuation.
        super(2, completion);
        this.iconView = iconView;
        this.labelView = labelView;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A fresh instance per run, so each run has its own continuation.
        return new BindWidgetAction(iconView, labelView, activity, info, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope goes unused; only the continuation is kept.
        return ((BindWidgetAction) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure handed in on resume is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        // The label is resolved through the package manager of the widget's provider.
        labelView.setText(info.loadLabel(activity.getPackageManager()));
        // The activity's density picks the icon resolution for this screen.
        iconView.setImageDrawable(info.loadIcon(activity, activity.getResources().getDisplayMetrics().densityDpi));
        return Unit.INSTANCE;
    }
}
