/*
 * A coroutine block that builds a proof-of-work Token. It appends the current time in milliseconds
 * to hashSource, then counts a nonce up from zero until the SHA-512 of source, time and nonce
 * begins with at least 19 zero bits. The Token holds the nonce and the start time, the two values
 * added to hashSource. The search runs inside invokeSuspend without suspending and needs about
 * 2^19 hashes on average.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import java.security.MessageDigest;
import java.util.Arrays;

public final class TokenCreator extends ContinuationBase implements Combiner {
    /**
     * The number of leading zero bits required; each extra bit doubles the expected number of
     * tries.
     */
    private static final int TOKEN_BITS = 19;

    public final String hashSource;

    public TokenCreator(String hashSource, Continuation continuation) {
        super(2, continuation);
        this.hashSource = hashSource;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new TokenCreator(this.hashSource, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        return ((TokenCreator) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            byte[] source = this.hashSource.getBytes(Charsets.UTF_8);
            long startMillis = System.currentTimeMillis();
            // The time is hashed as decimal text; for example, 1234 becomes the four bytes of
            // "1234".
            byte[] timestamp = String.valueOf(startMillis).getBytes(Charsets.UTF_8);
            // copyOf pads the source with zeros, and arraycopy then overwrites them with the time
            // bytes.
            byte[] seed = Arrays.copyOf(source, source.length + timestamp.length);
            System.arraycopy(timestamp, 0, seed, source.length, timestamp.length);
            MessageDigest digest = MessageDigest.getInstance("sha512");
            long nonce = 0L;
            // Proof of work: find a nonce whose hash starts with at least TOKEN_BITS zero bits
            while (true) {
                byte[] nonceBytes = String.valueOf(nonce).getBytes(Charsets.UTF_8);
                // Each candidate is the seed followed by the nonce as decimal text.
                byte[] candidate = Arrays.copyOf(seed, seed.length + nonceBytes.length);
                System.arraycopy(nonceBytes, 0, candidate, seed.length, nonceBytes.length);
                // digest() resets the MessageDigest, so the same instance can be reused on every
                // loop.
                byte[] hash = digest.digest(candidate);
                int zeroBits = 0;
                for (byte b : hash) {
                    // Masking with 0xff removes sign extension, and subtracting 24 leaves the
                    // leading zeros within 8 bits. For example, 0x0F gives 28-24=4 and 0x00 gives
                    // 8.
                    int leadingZeros = Integer.numberOfLeadingZeros(b & 0xff) - 24;
                    zeroBits += leadingZeros;
                    // Counting stops at the first byte that is not all zero, but its leading zeros
                    // still count. For example, bytes 00, 00, 1F give 8+8+3=19, which is enough.
                    if (leadingZeros != 8) {
                        break;
                    }
                }
                if (zeroBits >= TOKEN_BITS) {
                    Token token = new Token(nonce, startMillis);
                    AppLog.INSTANCE.debug("creating token took: " + (System.currentTimeMillis() - startMillis) + "ms");
                    return token;
                }
                nonce += 1L;
            }
        } catch (Throwable e) {
            // Checked exceptions such as NoSuchAlgorithmException are rethrown unchanged without
            // being declared.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
