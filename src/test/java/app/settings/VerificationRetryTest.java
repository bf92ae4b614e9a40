package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import dralalio.launcher.util.exception.PvException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerificationRetryTest {
    @Test
    public void aFailureNeedingAResetWaitsForItThenRetriesAfterTheBackOff() throws Exception {
        List<Object> statesSeen = new ArrayList<>();
        ThemeCatalog[] catalog = new ThemeCatalog[1];
        catalog[0] = new ThemeCatalog(items -> {
            statesSeen.add(catalog[0].getState().getValue());
            if (statesSeen.size() == 1) {
                catalog[0].getResumeSignal().resume();
                throw new PvException("purchase needs a reset", false, true);
            }
            return Unit.INSTANCE;
        });
        RetryConfig config = new RetryConfig(0L);
        ArrayList<String> items = new ArrayList<>(List.of("pro"));

        long start = System.currentTimeMillis();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> VerificationRetryCoroutineKt.verificationRetryCoroutine(
                (CoroutineScope) scope, catalog[0], config, new Subscriber(0), items, (kotlin.coroutines.Continuation) c));

        assertEquals(List.of(VerifyingState.INSTANCE, VerifyingState.INSTANCE), statesSeen);
        assertEquals(2000L, config.getDelay());
        assertSame(IdleState.INSTANCE, catalog[0].getState().getValue());
        assertNull(catalog[0].getSavedState());
        assertEquals(true, System.currentTimeMillis() - start >= 2000L);
    }
}
