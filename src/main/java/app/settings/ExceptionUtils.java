/*
 * Collects static helpers: logging throwables to the app log and Crashlytics, rethrowing checked
 * exceptions without declaring them, parsing vector path data into segments and Android Paths,
 * reading AAC audio configuration bits, building DASH DataSpecs, and small array, range and lookup
 * checks. The path helpers form a chain: parsePathData splits commands and numbers, copyPathData
 * and pathDataEquals work on its segment arrays, and toPath applies them to a Path. The AAC parser
 * calls readSamplingFrequency once or twice on the same bit reader, so every read must follow
 * header order. Byte encoding and decoding are left abstract for subclasses.
 */
package app.settings;

import android.content.SharedPreferences;
import android.graphics.Path;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

public abstract class ExceptionUtils implements Codec {
    /**
     * Static and mutable, so one editor and one preferences instance are shared by every caller of
     * this class.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences preferences;
    /**
     * Indexed by the 4-bit sampling frequency index in readSamplingFrequency; indexes 13 and up
     * are not in the table and are handled there.
     */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Indexed by the 4-bit channel configuration; an entry of -1 makes parseAudioSpecificConfig
     * throw a ParserException.
     */
    public static final int[] CHANNEL_COUNTS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    /**
     * Created once when the class loads and shared by all users of the class.
     */
    public static final BufferPool BUFFER_POOL = new BufferPool(2);

    /**
     * Throws any Throwable, checked or not, without a throws clause: the cast to T is erased, so
     * the compiler accepts it. Callers write throw rethrow(t) so their code still ends in a throw;
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Skips whatever available() reports until it reports zero; zero only means nothing is
     * readable without blocking, so the stream may not be at its end. An IOException stops the
     * loop quietly.
     */
    public static void drainStream(InputStream inputStream) {
        try {
            while (inputStream.available() != 0) {
                inputStream.skip(inputStream.available());
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Builds fullClassName:qualifierValue:rootScopeQualifier; a null qualifier, or one whose value
     * is null, leaves the middle part empty, so the two colons sit side by side.
     */
    public static final String formatTag(KClass kClass, Qualifier qualifier) {
        String qualifierValue;
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        if (qualifier == null || (qualifierValue = qualifier.getValue()) == null) {
            qualifierValue = "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(KClassExtKt.getFullName(kClass));
        sb.append(':');
        sb.append(qualifierValue);
        sb.append(':');
        sb.append(scopeQualifier);
        return sb.toString();
    }

    /**
     * Case-sensitive: only exactly GET and HEAD give false, so get or POST give true; a null
     * method throws NullPointerException.
     */
    public static final boolean isNonIdempotent(String method) {
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    public static final void logException(Throwable th) {
        // The trace goes to the app log first, so it is kept even when the Crashlytics call fails;
        // that failure is caught and logged, not thrown.
        logStackTrace(th);
        try {
            FirebaseCrashlytics.getInstance().recordException(th);
        } catch (Exception e) {
            AppLog.log.error(NotificationHelper.concat("logging exception failed: ", e.getMessage()));
        }
    }

    public static final void logWrapped(Exception exc, String message) {
        // Wrapping puts the message on the recorded trace and keeps exc as its cause.
        logException(new RuntimeException(message, exc));
    }

    public static void postTask(Marker marker) {
        // The marker must be a DismissButton or the cast throws ClassCastException; the task is
        // launched in the button's own coroutine scope, so its lifetime follows that scope.
        DismissButton dismissButton = (DismissButton) marker;
        Task task = new Task(dismissButton, null, null);
        BuildersKt.launch(dismissButton.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    /**
     * The -1 length is overwritten by rangedUri.length. A null cache key falls back to the
     * first base URL, resolved.
     */
    public static DataSpec buildDataSpec(Representation representation, String baseUrl, RangedUri rangedUri, int flags) {
        String key;
        DataSpec.Builder builder = new DataSpec.Builder();
        builder.setHttpMethod(DataSpec.HTTP_METHOD_GET);
        builder.setHttpRequestHeaders(Collections.emptyMap());
        builder.setLength(-1L);
        // The request URI resolves against the baseUrl argument, but the fallback cache key
        // resolves against the representation's first base URL, so the key does not change with
        // the base URL chosen for the request.
        builder.setUri(rangedUri.resolveUri(baseUrl));
        builder.setPosition(rangedUri.start);
        builder.setLength(rangedUri.length);
        String cacheKey = representation.getCacheKey();
        if (cacheKey == null) {
            // Throws IndexOutOfBoundsException if the representation has no base URLs.
            key = rangedUri.resolveUri(representation.baseUrls.get(0).url).toString();
        } else {
            key = cacheKey;
        }
        builder.setKey(key);
        builder.setFlags(flags);
        builder.setHttpRequestHeaders(Collections.emptyMap());
        return builder.build();
    }

    public static KoinApplication getKoinApplication() {
        KoinApplication koinApplication = GlobalContext.INSTANCE.getKoinApplicationOrNull();
        if (koinApplication != null) {
            return koinApplication;
        }
        // Fails fast when the global Koin context has not been started instead of returning null.
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    /**
     * The marker must be a DismissButton; its handleMessage is called with a null first argument
     * and 1.
     */
    public static void notifyFailure(Marker marker) {
        ((DismissButton) marker).handleMessage(null, 1);
    }

    /**
     * Splits path data at each command letter and parses the numbers after it; null input returns
     * null. For "M10,20L30-5z" the scan stops at L, giving M with [10, 20], then at z, giving L
     * with [30, -5] since the minus starts a new number; the one-letter z is left when the loop
     * ends and is added by the final check with no values.
     */
    public static PathSegment[] parsePathData(String pathData) {
        if (pathData == null) {
            return null;
        }
        ArrayList<PathSegment> segments = new ArrayList<>();
        // end starts one past start so the command letter at start is not taken as the next
        // boundary.
        int end = 1;
        int start = 0;
        for (; end < pathData.length(); end++) {
            // Advance to the next command letter; 'e' and 'E' belong to exponents
            for (; end < pathData.length(); end++) {
                char c = pathData.charAt(end);
                // (c - 'Z') * (c - 'A') <= 0 holds only for c from A to Z, likewise for lowercase,
                // so this stops on any ASCII letter except e and E.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }
            // Trimming drops spaces before the next letter, and a piece of only whitespace is
            // skipped.
            String command = pathData.substring(start, end).trim();
            if (command.length() > 0) {
                float[] values;
                // z and Z take no numbers, so their values stay empty even if digits follow.
                if (command.charAt(0) != 'z' && command.charAt(0) != 'Z') {
                    try {
                        // A command of n characters holds fewer than n numbers, so this size is an
                        // upper bound; copyFloats later trims it to count.
                        float[] results = new float[command.length()];
                        int length = command.length();
                        int count = 0;
                        // Starts at 1 to skip the command letter.
                        int numberStart = 1;
                        while (numberStart < length) {
                            int numberEnd = numberStart;
                            // These flags are reset for each number, so a dot seen in one number
                            // does not affect the next.
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean endOfNumber = false;
                            boolean endsWithSignOrDot = false;
                            for (; numberEnd < command.length(); numberEnd++) {
                                char c = command.charAt(numberEnd);
                                // A space or comma ends the number and is then skipped, since
                                // numberStart moves one past it.
                                if (c == ' ') {
                                    afterExponent = false;
                                    endOfNumber = true;
                                } else if (c == 'E' || c == 'e') {
                                    // Marks an exponent so a following minus stays in this number,
                                    // as in 1e-5.
                                    afterExponent = true;
                                } else {
                                    switch (c) {
                                        case ',':
                                            afterExponent = false;
                                            endOfNumber = true;
                                            break;
                                        case '-':
                                            // A minus sign that does not follow an exponent starts the next number
                                            if (numberEnd != numberStart && !afterExponent) {
                                                endOfNumber = true;
                                                endsWithSignOrDot = true;
                                            }
                                            afterExponent = false;
                                            break;
                                        case '.':
                                            if (!seenDot) {
                                                seenDot = true;
                                            } else {
                                                // A second dot starts the next number
                                                endOfNumber = true;
                                                endsWithSignOrDot = true;
                                            }
                                            afterExponent = false;
                                            break;
                                        default:
                                            afterExponent = false;
                                            break;
                                    }
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            // Empty pieces, such as from two separators in a row, add nothing.
                            if (numberStart < numberEnd) {
                                results[count] = Float.parseFloat(command.substring(numberStart, numberEnd));
                                count++;
                            }
                            // When a sign or dot ended the number, that character belongs to the
                            // next number, so the scan restarts on it instead of skipping it;
                            // ".5.5" yields 0.5 and then 0.5.
                            if (endsWithSignOrDot) {
                                numberStart = numberEnd;
                            } else {
                                numberStart = numberEnd + 1;
                            }
                        }
                        values = copyFloats(count, results);
                    } catch (NumberFormatException e) {
                        // Reports the whole command text that failed, with the
                        // NumberFormatException as cause.
                        throw new RuntimeException(NotificationHelper.wrap("error in parsing \"", command, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                char type = command.charAt(0);
                PathSegment pathSegment = new PathSegment();
                pathSegment.type = type;
                pathSegment.values = values;
                segments.add(pathSegment);
            }
            // The next piece starts at the letter that ended this one.
            start = end;
        }
        // Catches a final one-letter command, such as a closing z, that the loop exits before
        // handling because end has already moved past it.
        if (end - start == 1 && start < pathData.length()) {
            char type = pathData.charAt(start);
            PathSegment pathSegment = new PathSegment();
            pathSegment.type = type;
            pathSegment.values = new float[0];
            segments.add(pathSegment);
        }
        return segments.toArray(new PathSegment[segments.size()]);
    }

    /**
     * Prints the full trace, causes included, into a string and logs it as one error entry.
     */
    public static final void logStackTrace(Throwable th) {
        Logger logger = AppLog.log;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        printWriter.flush();
        logger.error(stringWriter.toString());
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order, so (-1, -2, 5) gives IndexOutOfBoundsException, not
        // IllegalArgumentException; (3, 2, 5) gives IllegalArgumentException, and fromIndex equal
        // to toIndex passes as an empty range.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(NotificationHelper.formatPair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static int readSamplingFrequency(ParsableBitArray bitReader) {
        try {
            int readBits = bitReader.readBits(4);
            // Index 15 means the rate itself follows as a 24-bit value, checked to be present
            // first; indexes 13 and 14 fall through to the exception.
            if (readBits == 15) {
                if (bitReader.bitsLeft() < 24) {
                    throw ParserException.createForMalformedContainer("AAC header insufficient data", null);
                }
                return bitReader.readBits(24);
            }
            if (readBits < 13) {
                return SAMPLE_RATES[readBits];
            }
            throw ParserException.createForMalformedContainer("AAC header wrong Sampling Frequency Index", null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static AudioConfig parseAudioSpecificConfig(byte[] config) {
        try {
            // Each readBits call moves this one reader forward, so the order of the reads below
            // must match the header layout.
            ParsableBitArray bitReader = new ParsableBitArray(config, config.length);
            int audioObjectType = bitReader.readBits(5);
            // A type of 31 is an escape: the real type is the next 6 bits plus 32, so 6 bits of
            // value 10 give 42.
            if (audioObjectType == 31) {
                audioObjectType = bitReader.readBits(6) + 32;
            }
            int sampleRate = readSamplingFrequency(bitReader);
            int channelConfig = bitReader.readBits(4);
            String format = MessageFormatter.format("mp4a.40.", audioObjectType);
            // For object types 5 and 29 a second sampling frequency replaces the first, then an
            // extension object type follows with the same 31 escape; only when it equals 22 is a
            // new channel configuration read.
            if (audioObjectType == 5 || audioObjectType == 29) {
                sampleRate = readSamplingFrequency(bitReader);
                int extensionType = bitReader.readBits(5);
                if ((extensionType == 31 ? bitReader.readBits(6) + 32 : extensionType) == 22) {
                    channelConfig = bitReader.readBits(4);
                }
            }
            // channelConfig is 4 bits, so the index always fits the 16-entry table.
            int channelCount = CHANNEL_COUNTS[channelConfig];
            if (channelCount == -1) {
                throw ParserException.createForMalformedContainer(null, null);
            }
            return new AudioConfig(sampleRate, channelCount, format);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Deep copy: each segment and its values array are new, so changes to the copy leave the
     * source untouched; null returns null.
     */
    public static PathSegment[] copyPathData(PathSegment[] source) {
        if (source == null) {
            return null;
        }
        PathSegment[] copy = new PathSegment[source.length];
        for (int i = 0; i < source.length; i++) {
            PathSegment pathSegment = source[i];
            PathSegment segmentCopy = new PathSegment();
            segmentCopy.type = pathSegment.type;
            float[] values = pathSegment.values;
            segmentCopy.values = copyFloats(values.length, values);
            copy[i] = segmentCopy;
        }
        return copy;
    }

    /**
     * Compares only segment count, each type and each values length, not the values, so M0,0 and
     * M5,5 count as equal; a null on either side gives false, even both null.
     */
    public static boolean pathDataEquals(PathSegment[] first, PathSegment[] second) {
        if (first == null || second == null || first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            PathSegment segment = first[i];
            if (segment.type != second[i].type || segment.values.length != second[i].values.length) {
                return false;
            }
        }
        return true;
    }

    public static Path toPath(String pathData) {
        // Null data returns null. Errors from parsePathData pass through unwrapped; only errors
        // from applying the segments get the full path string added.
        Path path = new Path();
        PathSegment[] segments = parsePathData(pathData);
        if (segments == null) {
            return null;
        }
        try {
            PathSegment.apply(segments, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException(NotificationHelper.concat("Error in parsing ", pathData), e);
        }
    }

    /**
     * Treats keys and values as parallel arrays, scanning only up to the shorter length, and
     * returns the value at the first match; a null key matches the first null entry. No match
     * gives null, as does a null value at a match.
     */
    public static String lookupValue(String key, String[] keys, String[] values) {
        for (int i = 0; i < Math.min(keys.length, values.length); i++) {
            String candidate = keys[i];
            if (key == null || candidate == null) {
                if (key == null && candidate == null) {
                    return values[i];
                }
            } else if (key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    public static int clamp(int value, int min, int max) {
        // If min exceeds max, low values give min and high ones max: clamp(5, 10, 0) returns 10.
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Pads with zeros or truncates: copyFloats(2, [1, 2, 3]) gives [1, 2] and copyFloats(4, [1])
     * gives [1, 0, 0, 0]; a negative newLength throws IllegalArgumentException.
     */
    public static float[] copyFloats(int newLength, float[] original) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = original.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        float[] copy = new float[newLength];
        System.arraycopy(original, 0, copy, 0, Math.min(newLength, length));
        return copy;
    }

    public static void addSuppressed(Throwable cause, Throwable exception) {
        try {
            // A throwable is never added to itself, which Throwable.addSuppressed rejects with
            // IllegalArgumentException.
            if (cause != exception) {
                Integer sdkVersion = SdkVersionHolder.sdkVersion;
                // Below API 19 the method is called through reflection, if it was found
                if (sdkVersion != null && sdkVersion.intValue() < 19) {
                    Method method = ThrowableMethods.addSuppressed;
                    if (method != null) {
                        method.invoke(cause, exception);
                    }
                } else {
                    // A null SDK version also takes this direct call.
                    cause.addSuppressed(exception);
                }
            }
        } catch (Throwable t) {
            // Failures, including those from the reflective call, leave unchecked through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * The list must be a Kotlin ListBuilder or the cast throws ClassCastException; the result is
     * whatever its build returns.
     */
    public static List build(List list) {
        ListBuilder builder = (ListBuilder) list;
        return builder.build();
    }

    /**
     * Byte work is left to subclasses; each method acts on the bytes from offset over length.
     */
    public abstract int encodeChars(CharSequence charSequence, byte[] bytes, int offset, int length);

    public abstract int encodeChunk(byte[] bytes, int offset, int length);

    public abstract String decodeToString(byte[] bytes, int offset, int length);
}
