package app.settings;

import android.view.View;

import java.util.ArrayList;

/**
 * Taps on a FAQ row of the purchase list. Kind 3 (the question) opens or closes the answer: the
 * row's item is replaced by one with the other expanded state, which the list rebinds. Kind 5 (the
 * link) opens the item's link.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final PurchaseAdapter adapter;
    public final PurchaseFaqItem item;
    public final ItemViewHolder holder;
    public final int kind;

    public HolderClickListener(PurchaseAdapter adapter, PurchaseFaqItem item, ItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            PurchaseScreenPartsKt.openUrl(view.getContext(), item.body);
            return;
        }
        // The list is copied, edited and set back whole, so the adapter sees a new list.
        ArrayList<ListItem> items = new ArrayList<>(adapter.getItems().getList());
        // The item must still be in the list, or indexOf gives -1 and set throws; only highlighted
        // flips.
        items.set(items.indexOf(item), new PurchaseFaqItem(item.id, item.title, item.subtitle, item.body, item.actionLabel, !item.highlighted));
        adapter.getItems().set(items);
    }
}
