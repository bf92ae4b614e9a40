/*
 * Runs one of three coroutine bodies over a shared AccountViewModel, chosen by classId. invoke
 * builds a fresh instance with the same classId and the given completion, runs invokeSuspend once
 * with Unit, and returns Unit. Body 0 refreshes the view model, body 1 updates onboarding flags
 * and logs an event when that update returns true, and body 2 stores false under a fixed key.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import dralalio.launcher.niagarald.SerializerRegistry;

public final class LinkEmailSuspendLambda extends ContinuationBase implements ItemCallback {
  // Selects which of the three lambda bodies this instance runs
  public final int classId;

  public final AccountViewModel viewModel;

  public LinkEmailSuspendLambda(AccountViewModel accountViewModel, Continuation continuation, int classId) {
    // The 3 matches the three arguments that invoke receives.
    super(3, continuation);
    this.classId = classId;
    this.viewModel = accountViewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object completion) {
    // Any classId other than 0 or 1 falls to default, which builds an instance with id 2, so
    // larger ids act as 2.
    switch (this.classId) {
      case 0:
        LinkEmailSuspendLambda linkEmailSuspendLambda = new LinkEmailSuspendLambda(this.viewModel, (Continuation) completion, 0);
        Unit unitResult = Unit.INSTANCE;
        // The value invokeSuspend returns is discarded, and Unit is returned.
        linkEmailSuspendLambda.invokeSuspend(unitResult);
        return unitResult;
      case 1:
        LinkEmailSuspendLambda linkEmailSuspendLambda2 = new LinkEmailSuspendLambda(this.viewModel, (Continuation) completion, 1);
        Unit unitResult2 = Unit.INSTANCE;
        linkEmailSuspendLambda2.invokeSuspend(unitResult2);
        return unitResult2;
      default:
        LinkEmailSuspendLambda linkEmailSuspendLambda3 = new LinkEmailSuspendLambda(this.viewModel, (Continuation) completion, 2);
        Unit unitResult3 = Unit.INSTANCE;
        linkEmailSuspendLambda3.invokeSuspend(unitResult3);
        return unitResult3;
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (this.classId) {
      case 0:
        // Rethrows a failed result before any work runs.
        ResultKt.throwOnFailure(result);
        this.viewModel.refresh();
        return Unit.INSTANCE;
      case 1:
        ResultKt.throwOnFailure(result);
        AccountViewModel accountViewModel = this.viewModel;
        // The event is logged only when updateFlags returns true.
        if (((OnboardingController) accountViewModel.onboardingController).updateFlags(true, 65536L)) {
          AnalyticsLogger.logEvent(accountViewModel.context, "link_email_acknowledged");
        }
        return Unit.INSTANCE;
      default:
        ResultKt.throwOnFailure(result);
        NotificationHelper.put(((SerializerRegistry) this.viewModel.registry).storage, "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", false);
        return Unit.INSTANCE;
    }
  }
}
