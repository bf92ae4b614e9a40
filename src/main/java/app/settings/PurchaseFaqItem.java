/*
 * A purchase-screen FAQ list entry with a title, subtitle, body, action label and highlight flag,
 * shown with the purchase_tile_faq_item layout. Two entries count as the same item when their
 * titles match. They count as the same content when their highlight flags match.
 */
package app.settings;

import dralalio.launcher.R;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseFaqItem extends ListItem {
   public final String title;
   public final String subtitle;
   public final String body;
   public final String actionLabel;
   public final boolean highlighted;

   public PurchaseFaqItem(int id, String title, String subtitle, String body) {
       // Passes mask 0x10, so the action label becomes Learn more.
       this(id, title, subtitle, body, null, 0x10);
   }

   public PurchaseFaqItem(int id, String title, String subtitle, String body, String actionLabel) {
       // Keeps the given actionLabel and sets highlighted to false.
       this(id, title, subtitle, body, actionLabel, false);
   }

   public PurchaseFaqItem(int id, String title, String subtitle, String body, String actionLabel, int mask) {
       // Bit 0x10 of mask replaces actionLabel with Learn more. For example, mask 0x10 gives Learn
       // more and mask 0 keeps the argument. highlighted is always false here.
       this(id, title, subtitle, body, (mask & 0x10) != 0 ? "Learn more" : actionLabel, false);
   }

   public PurchaseFaqItem(int id, String title, String subtitle, String body, String actionLabel, boolean highlighted) {
       super(5, id);
       this.title = title;
       this.subtitle = subtitle;
       this.body = body;
       this.actionLabel = actionLabel;
       this.highlighted = highlighted;
   }

   @Override
   public final boolean isSameItem(Object obj) {
       // The cast is unchecked, so an argument that is not a ListItem throws ClassCastException.
       ListItem listItem = (ListItem) obj;
       return (listItem instanceof PurchaseFaqItem) && Intrinsics.areEqual(((PurchaseFaqItem) listItem).title, this.title);
   }

   @Override
   public final int getLayoutResId() {
       return R.layout.purchase_tile_faq_item;
   }

   @Override
   public final boolean isSameHighlight(ListItem listItem) {
       return (listItem instanceof PurchaseFaqItem) && ((PurchaseFaqItem) listItem).highlighted == this.highlighted;
   }

   @Override
   public final boolean isSameContent(Object obj) {
       // Content equality compares only the highlight flag, so changes to the title, subtitle or
       // body are not seen as content changes.
       return isSameHighlight((ListItem) obj);
   }
}
