/*
 * Suspend lambda that turns the captured host's groups into an ItemListBuilder of settings rows.
 * invoke builds a fresh instance through create and runs it at once with Unit, so each call starts
 * from new state. All data comes from the host: its settings, context, groups and appInfo.
 */
package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import dralalio.launcher.R;

import java.util.List;

// Builds the shortcut settings list: a header, the "add shortcut" button, then each group,
// followed by its shortcut entries when Codec.matches accepts the group's key.
public final class ShortcutPreviewLambda extends ContinuationBase implements Combiner {

    public final ShortcutPreviewHost host;

    public ShortcutPreviewLambda(ShortcutPreviewHost host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Object invoke(Object appInfo, Object continuation) {
        // The argument must be an AppSettings or the cast throws, yet create ignores it and the
        // rows read host.appInfo instead.
        return ((ShortcutPreviewLambda) create((Continuation) continuation, (AppSettings) appInfo)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ShortcutPreviewLambda(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value is a failure, before any rows are built.
        ResultUtils.throwOnFailure(result);
        ItemListBuilder itemListBuilder = new ItemListBuilder();
        itemListBuilder.add(new SectionHeader(((PrefsSource) this.host.settings).prefId));
        itemListBuilder.add(new ButtonEntry(this.host.context, R.string.pref_add_shortcut, R.string.pref_add_shortcut_description, null, null, 56));
        for (ShortcutGroup group : (List<ShortcutGroup>) this.host.groups) {
            itemListBuilder.add(group);
            if (Codec.matches(group.key, this.host.appInfo)) {
                for (LauncherItem launcherItem : (List<LauncherItem>) group.items) {
                    // Each entry gets a reference to the host's onClickShortcutPreviewHsi as its
                    // click handler, so taps on a shortcut go back to the host.
                    itemListBuilder.add(new ShortcutEntry(launcherItem, group.context, new MethodReference(1, this.host, ShortcutPreviewHost.class, "onClickShortcutPreviewHsi", "onClickShortcutPreviewHsi(Lbitpit/launcher/shortcut/ShortcutPreviewHsi;)V", 0, 15)));
                }
            }
        }
        return itemListBuilder;
    }
}
