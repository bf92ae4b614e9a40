package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.backend.AccountServer;
import dralalio.launcher.backend.account.model.AuthenticationResponse;
import dralalio.launcher.niagarald.AccountBackend;
import dralalio.launcher.niagarald.SerializerRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VotingTipTest {
    private final List<VotingNotice> shown = new ArrayList<>();

    private final ThanksNotice notice = new ThanksNotice(EmptyCoroutineContext.INSTANCE) {
        @Override
        public Object ask(List<?> items, Continuation<? super DialogResult> continuation) {
            return DialogResult.POSITIVE;
        }

        @Override
        public void show(VotingNotice votingNotice) {
            shown.add(votingNotice);
        }
    };

    @Test
    public void votesAreSentOnceAndAVoteFromAnotherDeviceDismissesTheTipToo() throws Exception {
        AccountServer server = new AccountServer();
        Application app = RuntimeEnvironment.getApplication();
        Batch client = new Batch();
        SerializerRegistry registry = new SerializerRegistry(app, client, app.getSharedPreferences("account", Context.MODE_PRIVATE));
        HttpUrl base = HttpUrl.get(server.url());
        PlayPurchaseSignIn signIn = new PlayPurchaseSignIn(new AccountBackend(app, client), base.resolve("sign-in/play-purchase"),
                new PlayPurchase(null, "purchase-token-1"), request -> { });
        AuthenticationResponse session = (AuthenticationResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> signIn.invoke((Continuation) c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> registry.save(new NiagaraUserData(session.getUserId(), session.getToken()), (Continuation) c));
        SharedPreferences tipPrefs = app.getSharedPreferences("tips", Context.MODE_PRIVATE);
        SharedPreferences votePrefs = app.getSharedPreferences("votes", Context.MODE_PRIVATE);
        VotingRepository votes = new VotingRepository(client, base.resolve("votes"), registry.tokenProvider, votePrefs);
        votes.getPending().addAll(List.of("widgets", "backups"));
        int[] dismissed = {0};
        List<Throwable> errors = new ArrayList<>();
        VotingService tip = new VotingService(notice, votes.getPending(), votes, tipPrefs, (ErrorHandler) (e, extra) -> errors.add(e), () -> dismissed[0]++);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> VotingTipCoroutineKt.votingTipCoroutine(tip, (Continuation) c));
        assertEquals(Set.of("widgets", "backups"), server.votesOf(session.getUserId()));
        assertTrue(votes.getPending().isEmpty());
        assertTrue(tipPrefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false));

        votes.getPending().add("clock");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> VotingTipCoroutineKt.votingTipCoroutine(tip, (Continuation) c));
        assertTrue(votePrefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE", false));
        assertEquals(List.of(VotingNotice.SUBMITTED, VotingNotice.VOTED_ON_OTHER_DEVICE), shown);
        assertEquals(2, dismissed[0]);
        assertTrue(errors.isEmpty());
        server.stop();
    }
}
