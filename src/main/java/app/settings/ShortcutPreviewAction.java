package app.settings;

import android.content.Context;
import android.widget.ImageView;
import kotlin.Unit;

/** Shows this launcher's icon in a prompt's preview (called with the icon and text views). */
public final class ShortcutPreviewAction implements Combiner {
    public ShortcutPreviewAction(int arity, Object unused) {
    }

    @Override
    public Object invoke(Object icon, Object content) {
        // The icon shown is always this app's own, whatever the prompt is about.
        Context context = ((ImageView) icon).getContext();
        ((ImageView) icon).setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        return Unit.INSTANCE;
    }
}
