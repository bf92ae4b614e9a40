/*
 * Binds the confirmation view of a pin request in AddItemActivity, with tag 0 for a shortcut and
 * any other tag for a widget. Each branch finds the icon and text views in the root view passed as
 * the second argument. It then starts its icon work as a coroutine in the activity's lifecycle
 * scope, so that work is cancelled when the lifecycle is destroyed.
 */
package app.settings;

import kotlin.Unit;
import android.appwidget.AppWidgetProviderInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.AddItemActivity;

public final class PinRequestBinder extends LambdaBase implements Combiner {
    public final AddItemActivity activity;
    public final int tag;

    public PinRequestBinder(AddItemActivity activity, int tag) {
        super(2);
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object bindScope, Object root) {
        int tag = this.tag;
        AddItemActivity activity = this.activity;
        switch (tag) {
            case 0:
                // The first argument is taken as a BindScope but is not used. The second argument
                // is the root view that holds the icon and text views.
                BindScope scope = (BindScope) bindScope;
                View rootView = (View) root;
                AppCompatImageView iconView = rootView.findViewById(R.id.icon_image_view);
                TextView contentView = rootView.findViewById(R.id.content_text_view);
                // The wrapper joins the activity's current shortcut cache and app values with the
                // shortcut info read from the pin request, and it feeds both the label and the
                // icon action.
                ShortcutInfoWrapper shortcutInfoWrapper = new ShortcutInfoWrapper(activity.shortcutCache.getValue(), activity.apps.getValue(), PinRequestHelper.getShortcutInfo(activity.pinItemRequest));
                // The label is set synchronously here; only the icon is loaded in the background.
                contentView.setText(LabelFormatter.format(shortcutInfoWrapper));
                PromptRenderer.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new BindIconAction(iconView, activity, shortcutInfoWrapper, null), 3);
                return Unit.INSTANCE;
            default:
                BindScope widgetScope = (BindScope) bindScope;
                View widgetRootView = (View) root;
                AppCompatImageView widgetIconView = widgetRootView.findViewById(R.id.icon_image_view);
                TextView widgetContentView = widgetRootView.findViewById(R.id.content_text_view);
                // No text is set directly in this branch; both views go to the widget action
                // together with the provider info read from the request.
                AppWidgetProviderInfo widgetProviderInfo = PinRequestHelper.getWidgetProviderInfo(activity.pinItemRequest, activity);
                PromptRenderer.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new BindWidgetAction(widgetIconView, widgetContentView, activity, widgetProviderInfo, null), 3);
                return Unit.INSTANCE;
        }
    }
}
