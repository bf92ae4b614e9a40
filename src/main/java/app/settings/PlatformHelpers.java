/*
 * Gathers static one-line wrappers over ICU measures and locales, java.util.Locale, streams,
 * Character.UnicodeScript, Supplier, ApplicationInfo and AudioTrack routing listeners. Every
 * method but noOp forwards its arguments to one library call or cast and returns that result. None
 * of them keeps any state, so they can be called in any order from any caller.
 */
package app.settings;

import java.util.function.Consumer;
import android.content.pm.ApplicationInfo;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.icu.util.TimeUnit;
import android.icu.util.ULocale;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Supplier;
import java.util.stream.Stream;

public abstract class PlatformHelpers {

    public static Measure createIntMeasure(Integer amount, MeasureUnit unit) {
        return new Measure(amount, unit);
    }

    public static Measure createLongMeasure(Long amount, MeasureUnit unit) {
        return new Measure(amount, unit);
    }

    /**
     * The literal 0 is boxed as an Integer, so the measure's number is an Integer like
     * createIntMeasure's, not a Long.
     */
    public static Measure createZeroMeasure(MeasureUnit unit) {
        return new Measure(0, unit);
    }

    public static TimeUnit dayUnit() {
        return MeasureUnit.DAY;
    }

    public static TimeUnit hourUnit() {
        return MeasureUnit.HOUR;
    }

    /**
     * A plain cast: a wrong type throws ClassCastException, while null passes through as null.
     */
    public static MeasureFormat asMeasureFormat(Object formatter) {
        return (MeasureFormat) formatter;
    }

    public static MeasureUnit asMeasureUnit(Object unit) {
        return (MeasureUnit) unit;
    }

    public static Locale.Category getFormatCategory() {
        return Locale.Category.FORMAT;
    }

    public static Locale getDefaultLocale(Locale.Category category) {
        return Locale.getDefault(category);
    }

    public static Stream streamOf(Object[] array) {
        return Arrays.stream(array);
    }

    /**
     * forEach is a terminal operation, so the stream is consumed and can't be passed to this
     * method a second time.
     */
    public static void forEachStream(Stream stream, Consumer callback) {
        stream.forEach(callback);
    }

    public static ULocale toULocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    /**
     * ICU fills in the missing script and region, so for example en becomes en_Latn_US.
     */
    public static ULocale addLikelySubtags(ULocale locale) {
        return ULocale.addLikelySubtags(locale);
    }

    public static Character.UnicodeScript latinScript() {
        return Character.UnicodeScript.LATIN;
    }

    public static Character.UnicodeScript scriptOf(int codePoint) {
        return Character.UnicodeScript.of(codePoint);
    }

    public static Object supply(Supplier supplier) {
        return supplier.get();
    }

    public static int minSdk(ApplicationInfo self) {
        return self.minSdkVersion;
    }

    public static void addRoutingListener(AudioTrack player, AudioRouting.OnRoutingChangedListener listener, Handler handler) {
        player.addOnRoutingChangedListener(listener, handler);
    }

    public static void removeRoutingListener(AudioTrack player, AudioRouting.OnRoutingChangedListener listener) {
        player.removeOnRoutingChangedListener(listener);
    }

    public static void noOp() {}

}
