/*
 * Coroutine frame for ContinuationOwner.runStateMachine. Its fields keep values across suspension
 * points, label tracks where to resume, and invokeSuspend re-enters the state machine with the
 * resumed result.
 */
package app.settings;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationBase {
   public CachedValue cachedValue;
   public BooleanState outerScope;
   public ManualResetEvent firstJob;
   public ManualResetEvent secondJob;
   public Object pendingResult;
   public Object lastValue;
   public Object savedState;
   public int label;

   public final ContinuationOwner owner;

   public ContinuationState(ContinuationOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pendingResult = result;
      // The sign bit of label is Kotlin's resume flag, which lets runStateMachine reuse this frame
      // rather than start a new one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.runStateMachine(null, this);
   }
}
