/*
 * An immutable holder for four purchase-related collaborators with value semantics. Two payloads
 * are equal when each pair of fields is equal under areEqual. hashCode combines the four field
 * hashes with the multiply-by-31 chain, so equal payloads hash alike and can serve as map keys or
 * be compared for changes.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePayload {

    public final Logger3 purchaseRepository;
    public final RemoteConfigSource purchaseRemoteConfig;
    public final Marker purchaseUiManager;
    public final DialogCreator dialogCreator;

    public PurchasePayload(Logger3 purchaseRepository, RemoteConfigSource purchaseRemoteConfig, Marker purchaseUiManager, DialogCreator dialogCreator) {
        this.purchaseRepository = purchaseRepository;
        this.purchaseRemoteConfig = purchaseRemoteConfig;
        this.purchaseUiManager = purchaseUiManager;
        this.dialogCreator = dialogCreator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof PurchasePayload))
            return false;

        PurchasePayload other = (PurchasePayload) obj;
        if (!Intrinsics.areEqual(purchaseRepository, other.purchaseRepository))
            return false;
        if (!Intrinsics.areEqual(purchaseRemoteConfig, other.purchaseRemoteConfig))
            return false;
        if (!Intrinsics.areEqual(purchaseUiManager, other.purchaseUiManager))
            return false;
        if (!Intrinsics.areEqual(dialogCreator, other.dialogCreator))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, so all four fields must be non-null here even
        // though equals accepts nulls. For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4
        // = 30817.
        int hash = purchaseRepository.hashCode();
        hash = hash * 31 + purchaseRemoteConfig.hashCode();
        hash = hash * 31 + purchaseUiManager.hashCode();
        hash = hash * 31 + dialogCreator.hashCode();

        return hash;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order through its own toString, separated by commas
        // inside Payload(...).
        return "Payload(" +
                "purchaseRepository=" + purchaseRepository + ", " +
                "purchaseRemoteConfig=" + purchaseRemoteConfig + ", " +
                "purchaseUiManager=" + purchaseUiManager + ", " +
                "niagaraldDialogCreator=" + dialogCreator + ")";
    }

}
