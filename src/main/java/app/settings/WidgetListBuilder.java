package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.content.Context;

import dralalio.launcher.R;

import java.util.List;

/**
 * Suspend lambda that builds the widget picker list for a WidgetHost.
 */
public final class WidgetListBuilder extends ContinuationBase implements Combiner {
    public final WidgetHost host;

    public WidgetListBuilder(WidgetHost host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new WidgetListBuilder(host, continuation);
    }

    @Override
    public final Object combine(Object value, Object completion) {
        AppSettings scope = (AppSettings) value;
        // Each call builds a fresh coroutine for the given continuation and runs it synchronously
        // with a unit result.
        return ((WidgetListBuilder) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    /** Kotlin's call of the lambda: the code's combine. */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return combine(scope, completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows if the resumed result carries a failure, before any list building.
        ResultUtils.throwOnFailure(outcome);
        ItemList items = new ItemList();
        WidgetHost host = this.host;
        // The widget id item always comes first, ahead of the header and groups.
        items.add(new WidgetIdItem(((WidgetConfigData) host.widgetConfig).widgetId));

        // Add the help text as the header of the list
        items.add(new TitleItem(host.context, host.spanCount, R.string.app_options_select_widget_description, null, null, 56));

        // Every group header is added even when its previews are skipped below.
        for (WidgetGroup group : (List<WidgetGroup>) host.widgetGroups) {
            items.add(group);

            // Previews are only listed for the group matching the host's current selection
            if (!Codec.isSupported(group.appId, host.appInfo)) {
                continue;
            }

            for (WidgetPreview preview : group.widgets) {
                // Click callbacks route back to the host's onClickOnWidgetPreviewHsi by name and
                // signature.
                items.add(new WidgetPreviewItem(preview, new WidgetClickReference(1, host, WidgetHost.class, "onClickOnWidgetPreviewHsi", "onClickOnWidgetPreviewHsi(Lbitpit/launcher/widget/WidgetPreviewHsi;)V", 0, 18), group.component, host.settings.config));
            }
        }

        return items;
    }
}
