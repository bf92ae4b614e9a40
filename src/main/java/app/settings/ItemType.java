package app.settings;

import java.util.Comparator;

/**
 * The orders of launcher items; kind picks one: 18 creation order, 19 the smart order (priority
 * first, then label), 20 by label, 21 by key (the widget list's order).
 */
public final class ItemType implements Comparator<LauncherItem> {
    public final int kind;

    public ItemType(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(LauncherItem a, LauncherItem b) {
        switch (this.kind) {
            case 18:
                return Integer.compare(a.getIndex(), b.getIndex());
            case 19:
                // b is compared with a, so higher priority sorts first; equal priorities fall back
                // to the label, ignoring case.
                int byPriority = Integer.compare(b.getPriority(), a.getPriority());
                return byPriority != 0 ? byPriority : a.label.compareToIgnoreCase(b.label);
            case 20:
                return a.label.compareToIgnoreCase(b.label);
            // Kind 21 and any kind not listed order by packed key, which puts type first.
            default:
                return Integer.compare(a.itemKey.packedId(), b.itemKey.packedId());
        }
    }
}
