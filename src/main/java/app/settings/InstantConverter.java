package app.settings;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InstantConverter implements Converter {
    private Instant parseSingle(String str, ZoneId zoneId, DateTimeFormatter formatter) {
        TemporalAccessor parsed = TimeUtils.parse(formatter, str);
        // A text without zone information is placed in zoneId; one with a zone keeps its own.
        ZoneId zone = (ZoneId) TimeUtils.query(parsed, TemporalQueries.zone());
        if (zone == null) {
            LocalDate date = TimeUtils.toLocalDate(TimeUtils.query(parsed, TimeUtils.localDateQuery()));
            LocalTime time = TimeUtils.toLocalTime(TimeUtils.query(parsed, TimeUtils.localTimeQuery()));
            // A date-only text falls back to the start of that day.
            if (time == null) {
                time = TimeUtils.timeOf(date.atStartOfDay());
            }

            parsed = TimeUtils.combine(date, time, zoneId);
        }

        return TimeUtils.toInstant(parsed);
    }

    @Override
    public boolean canConvert(Object o) {
        return TimeUtils.isInstant(o) || TimeUtils.isZonedDateTime(o) || TimeUtils.isOffsetDateTime(o) || TimeUtils.isLocalDate(o) || TimeUtils.isLocalDateTime(o) || o instanceof Date || o instanceof Calendar;
    }

    /**
     * Formatters are tried in list order and the first that parses wins; null comes back when all
     * fail or the list is empty.
     */
    public Instant parse(String str, ZoneId zoneId, List<DateTimeFormatter> formatters) {
        for (DateTimeFormatter formatter : formatters) {
            try {
                return this.parseSingle(str, zoneId, formatter);
            } catch (DateTimeException e) {
                // try the next formatter
            }
        }

        return null;
    }

    @Override
    public final IllegalArgumentException newError(Object o) {
        return ConverterErrors.newError(this, o);
    }

    @Override
    public ComparableValue convert(Object o, ZoneProvider zoneProvider) {
        Instant instant = null;
        if (o instanceof Instant) {
            instant = (Instant) o;
        } else if (o instanceof ZonedDateTime) {
            instant = ((ZonedDateTime) o).toInstant();
        } else if (o instanceof OffsetDateTime) {
            instant = ((OffsetDateTime) o).toInstant();
        } else if (o instanceof LocalDate) {
            // Local values have no zone, so the provider's zone fixes the instant; a LocalDate
            // means midnight there.
            instant = ((LocalDate) o).atStartOfDay().atZone(zoneProvider.zone()).toInstant();
        } else if (o instanceof LocalDateTime) {
            instant = ((LocalDateTime) o).atZone(zoneProvider.zone()).toInstant();
        } else if (o instanceof Date) {
            instant = ((Date) o).toInstant();
        } else {
            // Types outside the canConvert list end up here and get the converter's error.
            if (!(o instanceof Calendar)) {
                throw ConverterErrors.newError(this, o);
            }

            instant = ((Calendar) o).toInstant();
        }

        return ComparableValue.of(instant);
    }
}
