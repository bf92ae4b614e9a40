package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The shortcut picker that the settings' add-shortcut row opens: ShortcutPreviewLambda's list, in
 * which an app's row shows that app's shortcuts and a shortcut's row (a ShortcutViewHolder) pins
 * the shortcut to home.
 */
public final class ShortcutPicker extends ItemAdapter {
    private final ShortcutPreviewHost host;
    private final List<Object> rows = new ArrayList<>();
    private Dialog dialog;

    private ShortcutPicker(ShortcutPreviewHost host) {
        this.host = host;
        // Rows are filled before any view attaches. notifyDataSetChanged with no observer does
        // nothing.
        reload();
    }

    public static Dialog show(Activity activity) {
        ShortcutPicker picker = new ShortcutPicker(new ShortcutPreviewHost(activity, new PrefsSource("shortcut", null), OptionsPresenter.homeItems().appLookup.params));
        PromptHolder prompt = new PromptHolder(activity);
        prompt.setCustomContent(R.layout.shortcut_picker, (scope, view) -> {
            ((RecyclerView) view).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) view).setAdapter(picker);
            return Unit.INSTANCE;
        });
        // dialog is set here, before any row can be clicked, since rows exist only in the shown
        // dialog.
        return picker.dialog = PromptDialog.show(prompt);
    }

    /** The list again, with the shortcuts of the app shown open; the section header is no row. */
    private void reload() {
        // Built anew from host each time, so host.appInfo as set before the call decides which app
        // is shown open.
        ItemList list = (ItemList) new ShortcutPreviewLambda(host, null).invoke(null, null);
        rows.clear();
        for (int i = 0; i < list.size; i++) {
            // Headers are dropped: only shortcut entries, app groups and buttons get rows.
            if (!(list.get(i) instanceof SectionHeader)) {
                rows.add(list.get(i));
            }
        }
        // The whole list may change, so everything is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 for a shortcut row. 0 for app groups and buttons, which are both plain text rows.
        return rows.get(position) instanceof ShortcutEntry ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ShortcutViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.shortcut_row, parent, false), 2, false, false);
        }
        TextView text = new TextView(parent.getContext());
        // setPadding takes pixels, not dp.
        text.setPadding(48, 24, 48, 24);
        return new BaseViewHolder(this, text, false) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof ShortcutEntry) {
            ShortcutEntry entry = (ShortcutEntry) row;
            ((ShortcutViewHolder) holder).headerView.setText(entry.item.label);
            ((ShortcutViewHolder) holder).bind(entry.item);
            holder.itemView.setOnClickListener(view -> {
                // The entry's click runs first, and host.picked is read only after it.
                entry.onClick.invoke(entry.item);
                OptionsPresenter.homeItems().addShortcut(host.picked);
                // The picker closes after one pick.
                dialog.dismiss();
            });
        } else if (row instanceof ShortcutGroup) {
            ShortcutGroup group = (ShortcutGroup) row;
            // The app may have been removed since the list was built; its package name is shown
            // then.
            try {
                ((TextView) holder.itemView).setText(group.context.getPackageManager().getApplicationInfo(group.key, 0).loadLabel(group.context.getPackageManager()));
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                ((TextView) holder.itemView).setText(group.key);
            }
            holder.itemView.setOnClickListener(view -> {
                // Set before reload so the rebuilt list opens this app.
                host.appInfo = group.key;
                reload();
            });
        } else {
            // Every other row is taken as a ButtonEntry, so a new row kind would throw
            // ClassCastException here.
            ButtonEntry button = (ButtonEntry) row;
            ((TextView) holder.itemView).setText(button.title + "\n" + button.summary);
        }
    }
}
