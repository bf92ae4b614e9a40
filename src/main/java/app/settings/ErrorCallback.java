package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Listens for both errors and completion; subclasses only have to handle the error.
 */
public abstract class ErrorCallback implements ErrorListener, Function1 {
  public abstract void onError(Throwable error);
}
