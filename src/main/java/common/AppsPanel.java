package common;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.LauncherItem;
import app.settings.FeaturesPrefScreen;
import app.settings.IconCache;
import app.settings.IconPicker;
import app.settings.OptionsData;

import dralalio.launcher.ui.AppDependencyFactory;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The grid of all apps: each shows its icon and label and starts when tapped.
 */
public final class AppsPanel extends RecyclerView implements SpanConfig {
    /** The apps the user hid (their packages). */
    public static final String HIDDEN_APPS = "dralalio.launcher.key.HIDDEN_APPS";
    public final List<LauncherActivityInfo> apps = new ArrayList<>();
    /** The shortcuts pinned to this list rather than to home (the ids of their keys). */
    public static final String LISTED_SHORTCUTS = "dralalio.launcher.key.LISTED_SHORTCUTS";
    /** Home's shortcuts that show here, after the apps. */
    public final List<LauncherItem> shortcuts = new ArrayList<>();

    public AppsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Apps take the first positions and listed shortcuts follow them.
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView label = new TextView(parent.getContext());
                label.setGravity(Gravity.CENTER_HORIZONTAL);
                label.setMaxLines(2);
                return new ViewHolder(label) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // A shortcut's index is its position minus the app count. With 10 apps, position
                // 12 is shortcut 2.
                if (position >= apps.size()) {
                    LauncherItem shortcut = shortcuts.get(position - apps.size());
                    TextView label = (TextView) holder.itemView;
                    label.setText(shortcut.label);
                    // Holders are reused from app rows, so the icon is cleared here.
                    label.setCompoundDrawables(null, null, null, null);
                    label.setOnClickListener(view -> LauncherItem.Companion.startWithAnimation(shortcut, LaunchSource.HOME, view, null));
                    // The long click from an app row is also cleared here.
                    label.setOnLongClickListener(null);
                    return;
                }
                LauncherActivityInfo app = apps.get(position);
                TextView label = (TextView) holder.itemView;
                // A name the user gave overrides the app's own label.
                CharSequence name = prefs(getContext()).getString(labelKey(app.getComponentName().getPackageName(), app.getComponentName().getClassName()), String.valueOf(app.getLabel()));
                label.setText(name);
                Drawable custom = AppDependencyFactory.get(IconCache.class).custom.get(IconPicker.appId(app.getComponentName().getPackageName(), app.getComponentName().getClassName(), app.getUser()));
                // A custom icon from IconCache takes precedence over the badged system icon.
                label.setCompoundDrawables(null, FeaturesPrefScreen.sized(getContext(), custom != null ? custom : app.getBadgedIcon(0)), null, null);
                label.setOnClickListener(view -> view.getContext().getSystemService(LauncherApps.class)
                        .startMainActivity(app.getComponentName(), app.getUser(), null, null));
                HomeActivity home = (HomeActivity) getContext();
                // The click is consumed only when home has items and showOptions returns a sheet.
                // Otherwise it falls through.
                label.setOnLongClickListener(view -> home.items != null && home.showOptions(new OptionsData(
                        home.appItem(app.getComponentName().getPackageName(), app.getComponentName().getClassName(), name, app.getUser()))) != null);
            }

            @Override
            public int getItemCount() {
                return apps.size() + shortcuts.size();
            }
        });
    }

    /** The launcher's preferences, where the hidden apps and the names given are kept. */
    public static SharedPreferences prefs(Context context) {
        // The same file PreferenceManager uses for the default preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The name the drawer shows for an app's activity: the one the user gave it, or else its label as listed, or else own. */
    public String name(String packageName, String className, String own) {
        // The last matching listed activity sets the fallback name, and it replaces own.
        for (LauncherActivityInfo app : apps) {
            if (app.getComponentName().equals(new ComponentName(packageName, className))) {
                own = String.valueOf(app.getLabel());
            }
        }
        // The user-given name still overrides the listed label.
        return prefs(getContext()).getString(labelKey(packageName, className), own);
    }

    /** The key of the name the user gave an app's activity. */
    public static String labelKey(String packageName, String className) {
        // For example, "dralalio.launcher.key.LABEL.com.example/com.example.Main".
        return "dralalio.launcher.key.LABEL." + packageName + "/" + className;
    }

    /** Shows the apps but the hidden ones. */
    public void showApps(List<LauncherActivityInfo> list) {
        apps.clear();
        for (LauncherActivityInfo app : list) {
            // Hiding is by package, so every activity of a hidden package is left out.
            if (!prefs(getContext()).getStringSet(HIDDEN_APPS, Collections.emptySet()).contains(app.getComponentName().getPackageName())) {
                apps.add(app);
            }
        }
        shortcuts.clear();
        HomeActivity home = (HomeActivity) getContext();
        if (home.items != null) {
            for (Object shortcut : home.items.copyShortcuts()) {
                if (isListed(prefs(home), (LauncherItem) shortcut)) {
                    shortcuts.add((LauncherItem) shortcut);
                }
            }
        }
        // Both lists are rebuilt, so the whole grid is redrawn.
        getAdapter().notifyDataSetChanged();
    }

    /** Whether the shortcut is pinned to this list rather than to home. */
    public static boolean isListed(SharedPreferences prefs, LauncherItem shortcut) {
        // Ids are compared as strings, because a string set stores them.
        return prefs.getStringSet(LISTED_SHORTCUTS, Collections.emptySet()).contains(String.valueOf(shortcut.itemKey.id));
    }

    /** Pins the shortcut to this list rather than to home. */
    public static void list(Context context, LauncherItem shortcut) {
        // The set is copied before adding, because Android forbids changing the set that
        // getStringSet returns.
        Set<String> listed = new HashSet<>(prefs(context).getStringSet(LISTED_SHORTCUTS, Collections.emptySet()));
        listed.add(String.valueOf(shortcut.itemKey.id));
        prefs(context).edit().putStringSet(LISTED_SHORTCUTS, listed).apply();
    }

    @Override
    public boolean isFullSpan(int position) {
        // Every cell takes one column.
        return false;
    }
}
