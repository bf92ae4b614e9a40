/*
 * Static wrappers that each forward one call to java.time, the notification channel API or
 * StrictMode. The channel helpers share a single channel id. As a result, getChannel finds the
 * channel that createDefaultChannel describes once createChannel has registered it.
 */
package app.settings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public abstract class NotificationTimeUtils {
    public static DateTimeFormatter isoLocalDateTimeFormatter() {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME;
    }

    public static DateTimeFormatter isoDateTimeFormatter() {
        return DateTimeFormatter.ISO_DATE_TIME;
    }

    public static DateTimeFormatter rfc1123Formatter() {
        return DateTimeFormatter.RFC_1123_DATE_TIME;
    }

    public static NotificationChannel createDefaultChannel(String name) {
        // High importance is set at creation; the id must match the one in getChannel for lookups
        // to succeed.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getChannel(NotificationManager manager) {
        // Returns null when no channel with this id has been created on the manager.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void createChannel(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }

    public static void setChannelName(NotificationChannel channel, String name) {
        channel.setName(name);
    }

    public static Instant nowInstant() {
        return Instant.now();
    }

    public static Instant toInstant(Date date) {
        return date.toInstant();
    }

    public static int compareInstants(Instant left, Instant right) {
        // Returns a negative, zero or positive value as left is before, equal to or after right.
        return left.compareTo(right);
    }

    public static Duration daysToDuration(long days) {
        // Each day counts as exactly 24 hours, so 2 gives a duration of 172800 seconds.
        return Duration.ofDays(days);
    }

    public static Duration addSeconds(Duration duration, long seconds) {
        // Duration is immutable; the sum is a new object, for example 60 seconds plus 30 gives 90
        // seconds.
        return duration.plusSeconds(seconds);
    }

    public static Duration addMillis(Duration duration, long millis) {
        return duration.plusMillis(millis);
    }

    public static Duration addNanos(Duration duration, long nanos) {
        return duration.plusNanos(nanos);
    }

    public static int compareDurations(Duration left, Duration right) {
        return left.compareTo(right);
    }

    public static boolean isDuration(Object value) {
        return value instanceof Duration;
    }

    public static Duration parseDuration(String value) {
        // Expects ISO-8601 text, for example "PT1M30S" parses to 90 seconds; malformed text throws
        // DateTimeParseException.
        return Duration.parse(value);
    }

    public static OffsetDateTime toOffsetDateTime(Instant instant, ZoneOffset zoneOffset) {
        return instant.atOffset(zoneOffset);
    }

    public static LocalDateTime toLocalDateTime(OffsetDateTime value) {
        // Drops the offset and keeps the local date-time fields as seen at that offset.
        return value.toLocalDateTime();
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // Adds unbuffered I/O detection to the builder in place; nothing is returned.
        builder.detectUnbufferedIo();
    }
}
