/*
 * Continuation state for IntentLauncher.launch. It stores the resumed result and re-enters launch,
 * passing itself with all other arguments null.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import java.io.Serializable;

public final class SuspendContinuation extends ContinuationBase {
  public Object localValue;
  public Object savedState;
  public Object localOther;
  public Object result;
  public Object localThird;
  public Serializable localSerial;
  public int resultFlags;
  public final IntentLauncher owner;

  public SuspendContinuation(IntentLauncher owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of resultFlags to record that a result has arrived before launch is
    // re-entered.
    this.resultFlags |= Integer.MIN_VALUE;
    return owner.launch(null, null, null, null, null, this);
  }
}
