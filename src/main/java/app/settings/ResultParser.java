package app.settings;

import android.content.Intent;
import com.android.billingclient.api.BillingResult;

/** Reads a billing flow's result from its intent (RESPONSE_CODE; no intent is an error, 6). */
public final class ResultParser {
    public static BillingResult parse(Intent intent, String tag) {
        // A missing RESPONSE_CODE extra reads as 0, the billing library's OK code.
        return BillingResult.newBuilder().setResponseCode(intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 0)).build();
    }
}
