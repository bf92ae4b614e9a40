/*
 * A dialog tile that uses the horizontal recycler-view layout; it matches another tile's kind only
 * if that tile is a HorizontalTileItem, and any two count as the same item.
 */
package app.settings;

import dralalio.launcher.R;

public final class HorizontalTileItem extends DialogTileItem {
   @Override
   public final boolean isSameKind(Object other) {
      return (DialogTileItem) other instanceof HorizontalTileItem;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.dialog_tile_recycler_view_horizontal;
   }

   @Override
   public final boolean isSameItem(Object other) {
      DialogTileItem item = (DialogTileItem) other;
      return true;
   }

   public HorizontalTileItem(int tileIndex) {
      super(tileIndex);
   }
}
