package common;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.FeaturesPrefScreen;
import app.settings.LauncherItem;
import app.settings.IconCache;
import app.settings.OptionsData;
import app.settings.StoredItem;
import app.settings.WidgetItem;

import dralalio.launcher.R;
import dralalio.launcher.ui.AppDependencyFactory;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.widget.WidgetManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home screen's list of items: each shows its icon and label, a widget its host view.
 */
public final class Workspace extends RecyclerView implements DropTarget, SpanConfig {
    /**
     * Backs the adapter. A folder's apps, when opened in place, sit here right after the folder.
     */
    public final List<LauncherItem> items = new ArrayList<>();
    /** The open folders, each with the number of its apps that show after it. */
    private final Map<LauncherItem, Integer> open = new HashMap<>();
    /** The preferences, each followed by a widget's id, of a widget's size that its sheet sets. */
    public static final String FILL_SCREEN = "widget_fill_screen_", TWO_COLUMNS = "widget_two_columns_", HEIGHT = "widget_height_";
    /** The preference of the widget's id that shows in place of home's clock. */
    public static final String REPLACE_CLOCK = "widget_replace_clock";

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // View type 1 (a widget) gets a frame for its host view. Every other item gets a
                // text view.
                return new ViewHolder(viewType == 1 ? new FrameLayout(parent.getContext()) : new TextView(parent.getContext())) {
                };
            }

            @Override
            public int getItemViewType(int position) {
                return items.get(position) instanceof WidgetItem ? 1 : 0;
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                LauncherItem item = items.get(position);
                if (item instanceof WidgetItem) {
                    // A widget shows in its host view.
                    int id = ((WidgetItem) item).widgetId;
                    FrameLayout frame = (FrameLayout) holder.itemView;
                    // A recycled frame may still hold an earlier widget's view, so it is cleared
                    // first.
                    frame.removeAllViews();
                    frame.addView(AppDependencyFactory.get(WidgetManager.class).widgetHost.createView(getContext(), id,
                            AppWidgetManager.getInstance(getContext().getApplicationContext()).getAppWidgetInfo(id)));
                    frame.setOnLongClickListener(view -> ((HomeActivity) getContext()).showOptions(new OptionsData(item)) != null);
                    // Its height as its sheet sets it: home's whole height, one typed in dp, or its own.
                    SharedPreferences prefs = AppsPanel.prefs(getContext());
                    // 0 means no height was typed. For example, 120 dp at density 2.75 gives 330
                    // px.
                    int height = prefs.getInt(HEIGHT + id, 0);
                    // Fill-screen wins over a typed height. getHeight is this list's current
                    // height, which is 0 before the first layout.
                    frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, prefs.getBoolean(FILL_SCREEN + id, false) ? getHeight()
                            : height > 0 ? Math.round(height * getResources().getDisplayMetrics().density) : LayoutParams.WRAP_CONTENT));
                    return;
                }
                TextView label = (TextView) holder.itemView;
                // An app shows the name the drawer gives it.
                label.setText(item instanceof StoredItem && ((StoredItem) item).className != null
                        ? ((HomeActivity) getContext()).appsPanel.name(item.appInfo.packageName, ((StoredItem) item).className, item.label) : item.label);
                // A custom icon from the cache takes precedence over the item's own cached icon.
                Drawable custom = AppDependencyFactory.get(IconCache.class).custom.get(item.itemKey.id);
                Drawable icon = custom != null ? custom : item.getCachedIcon();
                label.setCompoundDrawablesRelative(icon != null ? FeaturesPrefScreen.sized(getContext(), icon) : null, null, null, null);
                if (icon == null) {
                    // The icon loads after this layout, then the item shows again with it.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) getContext()), Dispatchers.getMain(),
                            CoroutineStart.DEFAULT, (scope, continuation) -> item.loadIcon(getContext(), (Continuation) continuation))
                            .invokeOnCompletion(cause -> {
                                // The item is redrawn only when loading finished without failure
                                // and the holder is still bound. A cancelled load, or a holder no
                                // longer bound, changes nothing.
                                if (cause == null && holder.getBindingAdapterPosition() != NO_POSITION) {
                                    notifyItemChanged(holder.getBindingAdapterPosition());
                                }
                                return Unit.INSTANCE;
                            });
                }
                label.setOnClickListener(view -> LauncherItem.Companion.startWithAnimation(item, LaunchSource.HOME, view, null));
                label.setOnLongClickListener(view -> ((HomeActivity) getContext()).showOptions(new OptionsData(item)) != null);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /**
     * Shows the given home items, in their order.
     */
    public void showItems(List<LauncherItem> list) {
        // The open-folder counts are cleared along with the items, because they describe runs of
        // positions in the old list.
        items.clear();
        open.clear();
        items.addAll(list);
        // A widget set to replace the clock comes first, and the clock hides.
        int clock = AppsPanel.prefs(getContext()).getInt(REPLACE_CLOCK, 0);
        boolean replaced = false;
        for (LauncherItem item : list) {
            // The loop walks the given list, not items, so moving an item inside items doesn't
            // disturb it. If several widgets match, the last one moved ends up first.
            if (item instanceof WidgetItem && ((WidgetItem) item).widgetId == clock) {
                items.remove(item);
                items.add(0, item);
                replaced = true;
            }
        }
        ((HomeActivity) getContext()).findViewById(R.id.clock_widget).setVisibility(replaced ? GONE : VISIBLE);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Opens a folder in place, its apps after it, or closes it when it is open.
     */
    public void toggle(LauncherItem folder, List<LauncherItem> apps) {
        // The folder must be in items. Otherwise indexOf gives -1 and at becomes 0.
        int at = items.indexOf(folder) + 1;
        Integer shown = open.remove(folder);
        if (shown != null) {
            // Removes exactly the run added when the folder opened. For example, a folder at 3
            // with 4 apps clears positions 4 to 7.
            items.subList(at, at + shown).clear();
        } else {
            items.addAll(at, apps);
            open.put(folder, apps.size());
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Items of a view type other than 0 (widgets) take a whole row, but for a widget set to two columns.
     */
    @Override
    public boolean isFullSpan(int position) {
        Adapter<?> adapter = getAdapter();
        // A widget set to a column of two takes one column.
        return adapter != null && adapter.getItemViewType(position) != 0
                && !AppsPanel.prefs(getContext()).getBoolean(TWO_COLUMNS + ((WidgetItem) items.get(position)).widgetId, false);
    }
}
