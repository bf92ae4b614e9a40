package app.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for Play's billing service, the test's own Play Store: Robolectric binds the app's billing client to it.
 * It offers the products and owns the purchases a test gives it, as JSON in Play's shapes; what it
 * supports answers OK, and what it doesn't know answers nothing.
 */
final class PlayStore extends Binder {
    /**
     * Products and purchases are JSON strings. A product is offered for a type only if its text
     * contains "type":"<type>" exactly, without spaces.
     */
    final ArrayList<String> products = new ArrayList<>();
    final ArrayList<String> owned = new ArrayList<>();

    /** Installs the store; billing clients made from now on connect to it. */
    static PlayStore install() {
        PlayStore store = new PlayStore();
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        // The service and its bind intent filter let the billing client's bind intent resolve. The
        // next call then makes the bind hand back this binder.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, store);
        return store;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // The call is refused unless it carries the billing interface token. The first int and
        // string are skipped, and the third value is taken as the type.
        data.enforceInterface("com.android.vending.billing.IInAppBillingService");
        data.readInt();
        data.readString();
        String type = data.readString();
        // Every call answers without an exception, whatever its code.
        reply.writeNoException();
        // Codes other than 901 and 11 get only an int 0 and no bundle.
        if (code != 901 && code != 11) {
            reply.writeInt(0); // billing supported; other calls get no bundle
            return true;
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        ArrayList<String> items = new ArrayList<>();
        for (String item : code == 901 ? products : owned) {
            // Code 11 returns every owned purchase, but only for type "inapp". Code 901 returns
            // the products whose JSON names the asked type.
            if (code == 11 ? type.equals("inapp") : item.contains("\"type\":\"" + type + "\"")) items.add(item);
        }
        answer.putStringArrayList(code == 901 ? "DETAILS_LIST" : "INAPP_PURCHASE_DATA_LIST", items);
        // The signature and item lists get one entry per returned item, so all lists stay the same
        // length as the data list.
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(java.util.Collections.nCopies(items.size(), "sig")));
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(java.util.Collections.nCopies(items.size(), "lifetime")));
        // A 1 before the bundle marks it as present, as AIDL writes a non-null parcelable.
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }
}
