/*
 * Callback whose kind picks one of two updates to the activity's screenModel. Kind 0 takes a list,
 * stores it in searchBar, clears the product cache and scroll offset, and then refreshes the
 * search results and layout. Any other kind takes a Boolean and updates pageIndicator, re-laying
 * out and redrawing only when the value changes. Null input is ignored in both cases, and Unit is
 * always returned.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import dralalio.launcher.ui.HomeActivity;

import java.util.HashMap;
import java.util.List;

public final class PurchaseListUpdater extends LambdaBase implements Function1<Object, Object> {
   public final int kind;
   public final HomeActivity activity;

   public PurchaseListUpdater(HomeActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         List items = (List)value;
         if(items != null) {
            ScreenModel screenModel = this.activity.screenModel;
            // Assigns null to a value that is already null, so screenModel stays null and the next
            // access throws.
            if(screenModel == null) {
               screenModel = null;
            }

            screenModel.searchBar = items;
            ProductCache productCache = screenModel.productCache;
            ((HashMap)productCache.cache).clear();
            productCache.scrollOffset = 0.0F;
            screenModel.updateSearchResults();
            screenModel.updateLayout();
         }
         return Unit.INSTANCE;
      }
      default: {
         Boolean enabled = (Boolean)value;
         if(enabled != null) {
            ScreenModel screenModel = this.activity.screenModel;
            if(screenModel == null) {
               screenModel = null;
            }

            boolean newValue = enabled.booleanValue();
            // An unchanged value skips the relayout and invalidate, so repeated identical updates
            // do no layout work.
            if(screenModel.pageIndicator != newValue) {
               screenModel.pageIndicator = newValue;
               screenModel.updateLayout();
               screenModel.contentView.invalidate();
            }
         }
         return Unit.INSTANCE;
      }
      }
   }
}
