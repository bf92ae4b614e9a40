package app.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import common.LaunchSource;

/**
 * A widget on home (key type 1): the widget host's id and its provider.
 */
public final class WidgetItem extends LauncherItem {
    public final WidgetSpec spec;
    public final int widgetId;
    /** Its options flags; with any of the low six set, its sheet offers no resize or edit. */
    public int flags;
    /** Whether its provider's app has details to show. */
    public boolean hasAppInfo = true;

    public WidgetItem(WidgetSpec spec, LoaderParams params) {
        this(spec, params, null);
    }

    /** One with the name given on its sheet, or else its provider's. */
    public WidgetItem(WidgetSpec spec, LoaderParams params, String label) {
        // The key is the widget id with type 1. The app is the provider's package under this
        // process's user. With no label, the provider's short class name is shown.
        super(new AppInfo(spec.provider.getPackageName(), Process.myUserHandle()), new ItemKey(spec.appWidgetId, 1),
                label != null ? label : spec.provider.getShortClassName(), new ItemContainer(), new ItemFlags(), null, params);
        this.spec = spec;
        this.widgetId = spec.appWidgetId;
    }

    @Override
    public boolean isWidget() {
        return true;
    }

    /**
     * A widget is hosted on home, not started.
     */
    @Override
    public void launch(LaunchSource source, View view, LaunchOptions options, Bundle extras) {
    }

    @Override
    public Object loadDrawable(Context context, boolean forIcon, kotlin.coroutines.Continuation<? super Drawable> continuation) {
        // Returns null at once and never suspends, so no icon is loaded for a widget.
        return null;
    }

    /** The widget as the label and icon sync writes it. */
    public WidgetEntity toEntity() {
        WidgetEntity entity = new WidgetEntity();
        // Only id, provider and label are filled in. iconMeta stays null and hasIconMeta stays
        // false.
        entity.id = widgetId;
        entity.provider = spec.provider.flattenToString();
        entity.label = label;
        return entity;
    }
}
