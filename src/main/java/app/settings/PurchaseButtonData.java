/*
 * Holds a purchase button's primary and secondary text and its click callback. Equality, hashing
 * and toString all use these three fields, which never change after construction.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseButtonData
{
    public final CharSequence primaryText;
    public final CharSequence secondaryText;
    public final Function1 onClick;
    
    public PurchaseButtonData(final CharSequence primaryText, final CharSequence secondaryText, final OnClickHandler onClick) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onClick = onClick;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseButtonData)) {
            return false;
        }
        final PurchaseButtonData purchaseButtonData = (PurchaseButtonData)o;
        // Intrinsics.areEqual counts two nulls as equal. The callback is compared through its own
        // equals.
        return Intrinsics.areEqual(this.primaryText, purchaseButtonData.primaryText) && Intrinsics.areEqual(this.secondaryText, purchaseButtonData.secondaryText) && Intrinsics.areEqual(this.onClick, purchaseButtonData.onClick);
    }
    
    @Override
    public final int hashCode() {
        // primaryText and onClick are dereferenced, so hashCode throws if either is null; a null
        // secondaryText adds 0. The result is (p*31 + s)*31 + c, so p=1, s=0, c=2 gives 963.
        final int n = this.primaryText.hashCode() * 31;
        final CharSequence secondaryText = this.secondaryText;
        return this.onClick.hashCode() + (n + ((secondaryText == null) ? 0 : secondaryText.hashCode())) * 31;
    }
    
    @Override
    public final String toString() {
        return "PurchaseButtonData(primaryText=" + this.primaryText + ", secondaryText=" + this.secondaryText + ", onClick=" + this.onClick + ")";
    }
}
