/*
 * Holds the suspended state of runUsageCheck between resumes. invokeSuspend stores the incoming
 * result and calls the method again with this object, passing null and false.
 */
package app.settings;

import kotlin.coroutines.Continuation;

public final class UsageCheckContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public UsageBreakerController L$0;
   public UsageEvent L$1;
   public final UsageBreakerController outerClass;
   public boolean isResuming;

   public UsageCheckContinuation(UsageBreakerController outer, Continuation completion) {
      super(completion);
      this.outerClass = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label, so runUsageCheck treats the call as a resume and not
      // as a fresh call.
      this.label |= Integer.MIN_VALUE;
      return outerClass.runUsageCheck(null, false, this);
   }
}
