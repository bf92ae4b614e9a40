package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import dralalio.launcher.ui.HomeActivity;

import java.util.HashMap;
import java.util.List;

/**
 * One class serves two callbacks, chosen by kind: 0 takes a list of items and any other kind takes
 * a Boolean.
 */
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
            ScreenModel widgetHost = this.activity.screenModel;
            // Assigns null to a value that is already null, so widgetHost stays null and the next
            // access throws.
            if(widgetHost == null) {
               widgetHost = null;
            }

            widgetHost.searchBar = items;
            ProductCache productCache = widgetHost.productCache;
            ((HashMap)productCache.cache).clear();
            productCache.scrollOffset = 0.0F;
            widgetHost.updateSearchResults();
            widgetHost.updateLayout();
         }
         return Unit.INSTANCE;
      }
      default: {
         Boolean enabled = (Boolean)value;
         if(enabled != null) {
            ScreenModel widgetHost = this.activity.screenModel;
            if(widgetHost == null) {
               widgetHost = null;
            }

            boolean newValue = enabled.booleanValue();
            // Updates the layout only when the flag really changes.
            if(widgetHost.pageIndicator != newValue) {
               widgetHost.pageIndicator = newValue;
               widgetHost.updateLayout();
               widgetHost.contentView.invalidate();
            }
         }
         return Unit.INSTANCE;
      }
      }
   }
}
