/*
 * Abstract callback that combines the coroutine NotCompleted marker with Function1; subclasses
 * supply onError.
 */
package app.settings;

import kotlinx.coroutines.NotCompleted;
import kotlin.jvm.functions.Function1;

public abstract class ErrorCallback implements NotCompleted, Function1 {
  public abstract void onError(Throwable error);
}
