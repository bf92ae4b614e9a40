package common;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.OptionsData;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of all apps: each shows its icon and label and starts when tapped.
 */
public final class AppsPanel extends RecyclerView implements SpanConfig {
    public final List<LauncherActivityInfo> apps = new ArrayList<>();

    public AppsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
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
                LauncherActivityInfo app = apps.get(position);
                TextView label = (TextView) holder.itemView;
                label.setText(app.getLabel());
                Drawable icon = app.getBadgedIcon(0);
                int size = iconSize(getContext());
                icon.setBounds(0, 0, size, size);
                label.setCompoundDrawables(null, icon, null, null);
                label.setOnClickListener(view -> view.getContext().getSystemService(LauncherApps.class)
                        .startMainActivity(app.getComponentName(), app.getUser(), null, null));
                HomeActivity home = (HomeActivity) getContext();
                label.setOnLongClickListener(view -> home.items != null && home.showOptions(new OptionsData(
                        home.appItem(app.getComponentName().getPackageName(), app.getComponentName().getClassName(), app.getLabel()))) != null);
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        });
    }

    /**
     * The icon size that settings saved (a percentage of 48 dp, 100 when none is), in pixels.
     */
    public static int iconSize(Context context) {
        int percent = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100);
        return Math.round(48 * context.getResources().getDisplayMetrics().density * percent / 100f);
    }

    public void showApps(List<LauncherActivityInfo> list) {
        apps.clear();
        apps.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean isFullSpan(int position) {
        return false;
    }
}
