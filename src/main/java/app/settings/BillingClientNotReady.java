/*
 * Billing state that holds only user data and never has offers, since getOffers returns null.
 * equals, hashCode and toString are built from the user data field alone, so two instances with
 * equal user data compare equal and hash alike.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class BillingClientNotReady extends BillingResultBase implements BillingData {
   public final NiagaraUserData niagaraldUserData;

   public BillingClientNotReady(NiagaraUserData niagaraldUserData) {
      this.niagaraldUserData = niagaraldUserData;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BillingClientNotReady)) {
         return false;
      } else {
         BillingClientNotReady that = (BillingClientNotReady)other;
         // offers are always null in this state
         if(!Intrinsics.areEqual((Object) null, null)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.niagaraldUserData, that.niagaraldUserData);
         }
      }
   }

   @Override
   public final int hashCode() {
      NiagaraUserData userData = this.niagaraldUserData;
      int hash;
      // A null user data field hashes to 0. This matches equals, where Intrinsics.areEqual treats
      // two null fields as equal.
      if(userData == null) {
         hash = 0;
      } else {
         hash = userData.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      return "BillingClientNotReady(offers=null, niagaraldUserData=" + this.niagaraldUserData + ")";
   }

   /**
    * This is the only accessor with real content here, because the offers accessor below always
    * returns null.
    */
   @Override
   public final NiagaraUserData getNiagaraldUserData() {
      return this.niagaraldUserData;
   }

   @Override
   public final OffersInfo getOffers() {
      return null;
   }
}
