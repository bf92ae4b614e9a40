package app.settings;

public abstract class ConstantsHolder {
   /**
    * Shared default request code.
    */
   public static final com.google.android.gms.common.api.Status defaultValue = new com.google.android.gms.common.api.Status(14);
}
