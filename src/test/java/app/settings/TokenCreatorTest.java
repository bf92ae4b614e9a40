package app.settings;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenCreatorTest {
    @Test
    public void theTokensHashStartsWith19ZeroBits() throws Exception {
        long before = System.currentTimeMillis();
        Token token = (Token) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TokenCreator("device-1", null));

        assertTrue(token.timestamp >= before);
        byte[] hash = MessageDigest.getInstance("SHA-512")
                .digest(("device-1" + token.timestamp + token.nonce).getBytes(StandardCharsets.UTF_8));
        assertTrue(hash[0] == 0 && hash[1] == 0 && (hash[2] & 0xe0) == 0);
    }
}
