/*
 * View holder for a launcher item row that shows an icon and a header and loads the icon
 * asynchronously. Constructors fold bit flags into the icon mode, multi-selection and drag
 * settings. bind picks the cached or default icon by the drag setting, and loadIcon either shows a
 * ready drawable or launches a load job in the UI scope. iconJob holds at most one pending job,
 * and a new load or an explicit set replaces it.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public class ShortcutViewHolder extends BaseViewHolder {
    public final ImageView iconView;
    public final TextView headerView;
    public final boolean useAltIcon;
    public final UiScope scope;
    public Disposable iconJob;

    // Bits 4 and 0x10 of defaults select the default values of the flags.
    public ShortcutViewHolder(int defaults, View itemView, ItemAdapter adapter,
                              boolean supportsMultiSelection, boolean useDefaultIcon,
                              boolean supportsSelectionDrag) {
        // Example: defaults 0x14 with useDefaultIcon false gives icon mode 1, multi-selection true
        // and drag false, whatever flags were passed.
        this(adapter, itemView, useDefaultIcon ? 2 : 1,
                (defaults & 4) != 0 ? true : supportsMultiSelection,
                (defaults & 0x10) != 0 ? false : supportsSelectionDrag);
    }

    public ShortcutViewHolder(ItemAdapter adapter, View itemView,
                              int iconMode, boolean supportsMultiSelection,
                              int defaults) {
        // Multi-selection is always true here, and the supportsMultiSelection argument becomes the
        // drag flag unless bit 0x10 clears it.
        this(adapter, itemView, iconMode, true,
                (defaults & 0x10) != 0 ? false : supportsMultiSelection);
    }

    public ShortcutViewHolder(ItemAdapter adapter, View itemView, int iconMode,
                              boolean supportsMultiSelection, boolean supportsSelectionDrag) {
        super(adapter, itemView, supportsMultiSelection);
        this.useAltIcon = supportsSelectionDrag;
        this.iconView = itemView.findViewById(R.id.icon_image_view);
        this.headerView = itemView.findViewById(R.id.header_text_view);
        this.scope = MainScopes.getScope();
        // The icon loader comes from the root dependency scope.
        ((ShortcutLoader) (IconLoader) ((DependencyScope) ServiceLocator.get().container.rootScope)
                .get(ClassRefs.of(IconLoader.class), null, null))
                .loadInto(iconView, iconMode);
    }

    public final void setIcon(Drawable drawable, boolean immediate) {
        // A non-immediate set cancels the pending load so it cannot later replace this drawable;
        // an immediate set only drops the reference.
        if (!immediate) {
            Disposable job = iconJob;
            if (job != null) {
                job.cancel(null);
            }
        }
        iconJob = null;
        iconView.setImageDrawable(drawable);
    }

    public final void loadIcon(Drawable cached, Function1 completion) {
        if (cached != null) {
            setIcon(cached, false);
            return;
        }
        LoadIconAction action = new LoadIconAction(completion, this, null);
        LaunchedTask job = PromptRenderer.launch(scope, null, action, 3);
        // The new job is launched before the old one is cancelled, and iconJob ends up holding
        // only the newest.
        Disposable old = iconJob;
        if (old != null) {
            old.cancel(null);
        }
        iconJob = job;
    }

    @Override
    public String toString() {
        headerView.getText();
        return "Aivh(t=***)";
    }

    public final void bind(LauncherItem launcherItem) {
        if (useAltIcon) {
            Drawable cached = launcherItem.getCachedIcon();
            loadIcon(cached, new IconCompletionListener(launcherItem, this, null, 0));
        } else {
            Drawable cached = launcherItem.getDefaultIcon();
            loadIcon(cached, new IconCompletionListener(launcherItem, this, null, 1));
        }
    }
}
