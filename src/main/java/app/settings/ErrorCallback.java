package app.settings;

/**
 * Listens for both errors and completion; subclasses only have to handle the error.
 */
public abstract class ErrorCallback implements ErrorListener, CompletionListener {
  public abstract void onError(Throwable error);
}
