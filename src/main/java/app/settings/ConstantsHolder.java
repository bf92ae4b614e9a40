/*
 * Exposes one static Google Play services Status, created once with CommonStatusCodes.INTERRUPTED,
 * for reuse.
 */
package app.settings;

public abstract class ConstantsHolder {
   /**
    * Shared interrupted status.
    */
   public static final com.google.android.gms.common.api.Status defaultValue = new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.INTERRUPTED);
}
