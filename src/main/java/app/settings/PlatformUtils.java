/*
 * Wraps single platform calls in static helpers: ICU date formatting and time zones, user-lock and
 * quiet-mode queries on UserManager, and collection, stream and comparator factories. Each method
 * forwards its arguments unchanged and returns the platform result.
 */
package app.settings;

import java.util.function.BiFunction;
import java.util.function.Function;
import android.content.Context;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.Collection;
import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

public abstract class PlatformUtils {
    public static DisplayContext capitalizationForStandalone() {
        return DisplayContext.CAPITALIZATION_FOR_STANDALONE;
    }

    /**
     * A null comparator makes the queue order its elements by their natural ordering.
     */
    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    /**
     * Streams UTF-16 code units, so a character outside the basic plane appears as two values.
     */
    public static IntStream charsOf(CharSequence charSequence) {
        return charSequence.chars();
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Spliterator spliteratorOf(Collection collection) {
        // Spliterators adds SIZED and SUBSIZED itself, matching a fixed-size collection.
        return Spliterators.spliterator(collection, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    /**
     * Orders by the extracted key using keyComparator rather than the key's natural order.
     */
    public static Comparator comparing(Function keyExtractor, Comparator keyComparator) {
        return Comparator.comparing(keyExtractor, keyComparator);
    }

    public static boolean isDeviceProtectedStorage(Context context) {
        return context.isDeviceProtectedStorage();
    }

    public static boolean isUserUnlocked(UserManager userManager) {
        return userManager.isUserUnlocked();
    }

    public static boolean isQuietModeEnabled(UserManager userManager, UserHandle userHandle) {
        return userManager.isQuietModeEnabled(userHandle);
    }

    public static void setTimeZone(DateFormat dateFormat, TimeZone timeZone) {
        dateFormat.setTimeZone(timeZone);
    }

    public static void setContext(DateFormat dateFormat, DisplayContext displayContext) {
        dateFormat.setContext(displayContext);
    }

    /**
     * Runs the remapping atomically for the key, and a null result removes the entry.
     * ConcurrentHashMap rejects null keys.
     */
    public static Object computeEntry(ConcurrentHashMap map, Object key, BiFunction remappingFunction) {
        return map.compute(key, remappingFunction);
    }

    /**
     * The skeleton lists the wanted fields, and ICU picks their order and separators for the
     * locale.
     */
    public static DateFormat getDateFormatForSkeleton(String skeleton, Locale locale) {
        return DateFormat.getInstanceForSkeleton(skeleton, locale);
    }
}
