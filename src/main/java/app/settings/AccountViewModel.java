package app.settings;

import dralalio.launcher.niagarald.SerializerRegistry;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The account screen's model: the session as the account store last gave it.
 */
public final class AccountViewModel {
    public final AppContext context;
    public final OnboardingController onboardingController;
    public final SerializerRegistry registry;
    public NiagaraUserData userData;

    public AccountViewModel(AppContext context, OnboardingController onboardingController, SerializerRegistry registry) {
        this.context = context;
        this.onboardingController = onboardingController;
        this.registry = registry;
    }

    /**
     * Reads the stored session again.
     */
    public void refresh() {
        try {
            // runBlocking waits for the decode, so refresh blocks the calling thread until the
            // session is read.
            userData = (NiagaraUserData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> registry.decode(continuation));
        } catch (InterruptedException e) {
            // Restores the interrupt flag for callers further up; userData keeps its previous
            // value.
            Thread.currentThread().interrupt();
        }
    }
}
