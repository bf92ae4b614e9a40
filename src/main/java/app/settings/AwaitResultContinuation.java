/*
 * Holds the suspended state of Analytics.awaitResult: resuming stores the result, sets the label's
 * sign bit and re-enters awaitResult with this continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;

public final class AwaitResultContinuation extends ContinuationBase {
  public int label;
  public CachedValue operand;
  public Object result;

  public AwaitResultContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return Analytics.awaitResult(null, null, this);
  }
}
