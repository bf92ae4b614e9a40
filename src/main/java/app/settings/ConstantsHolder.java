package app.settings;

public abstract class ConstantsHolder {
   /**
    * Shared default request code.
    */
   public static final RequestCode defaultValue = new RequestCode(14);
}
