/*
 * Immutable value pairing a billing response with its product details list, with equals, hashCode
 * and toString based on both fields.
 */
package app.settings;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsResult {

    public final BillingResult billingResult;
    public final List productDetailsList;

    public ProductDetailsResult(BillingResult result, ArrayList list) {
        this.billingResult = result;
        this.productDetailsList = list;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ProductDetailsResult)) {
            return false;
        }

        // Both fields use null-safe equality, so two results that both have null lists count as
        // equal.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.billingResult, ((ProductDetailsResult)other).billingResult)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.productDetailsList, ((ProductDetailsResult)other).productDetailsList)) {
            return false;
        }
        return true;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Computes 31 times the billing hash plus the list hash, and a null list adds nothing; for
        // example, billing hash 2 with a null list gives 62.
        int list = this.billingResult.hashCode() * 0x1F;
        if(this.productDetailsList == null) {
            return list;
        }

        list += this.productDetailsList.hashCode();
        return list;
    }

    @Override  // java.lang.Object
    public final String toString() {
        return "ProductDetailsResult(billingResult=" + this.billingResult + ", productDetailsList=" + this.productDetailsList + ")";
    }
}
