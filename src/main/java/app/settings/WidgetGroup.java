package app.settings;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.appwidget.AppWidgetManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The widget picker's row for one app (appId: its package) with the widgets it provides. */
public final class WidgetGroup {
    public final String appId;
    public final Object component;
    public final List<WidgetPreview> widgets = new ArrayList<>();

    public WidgetGroup(String appId, Object component) {
        this.appId = appId;
        this.component = component;
    }

    /** The providers AppWidgetManager lists, grouped by app (component: the provider's profile). */
    public static List<WidgetGroup> load(Context context) {
        // LinkedHashMap keeps apps in the order AppWidgetManager first lists each one.
        Map<String, WidgetGroup> groups = new LinkedHashMap<>();
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(context).getInstalledProviders()) {
            String app = info.provider.getPackageName();
            WidgetGroup group = groups.get(app);
            if (group == null) {
                // The first provider of a package fixes the group's profile. Later providers of
                // that package join it, even under another profile.
                groups.put(app, group = new WidgetGroup(app, info.getProfile()));
            }
            group.widgets.add(new WidgetPreview(info));
        }
        // A copy, so the list does not change with the map.
        return new ArrayList<>(groups.values());
    }
}
