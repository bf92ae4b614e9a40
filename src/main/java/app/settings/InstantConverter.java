/*
 * Turns date and time objects into EvalEx date-time values and parses text into an Instant.
 * canConvert accepts exactly the seven types convert handles, so convert throws only for values
 * canConvert rejects, null included. Values without their own zone are placed in a caller-given
 * zone: the zoneId argument when parsing, the configuration's zone when converting.
 */
package app.settings;

import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.data.conversion.ConverterIfc;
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

public class InstantConverter implements ConverterIfc {
    /**
     * Parses with one formatter; a zone found in the text wins, otherwise the parsed local date
     * and time are placed in zoneId. A missing time becomes midnight, so date-only text under
     * ISO_LOCAL_DATE yields the start of that day in zoneId. Formatter and Instant.from failures
     * leave as DateTimeException.
     */
    private Instant parseSingle(String text, ZoneId zoneId, DateTimeFormatter formatter) {
        TemporalAccessor parsed = formatter.parse(text);
        ZoneId zone = parsed.query(TemporalQueries.zone());
        if (zone == null) {
            LocalDate date = parsed.query(TemporalQueries.localDate());
            LocalTime time = parsed.query(TemporalQueries.localTime());
            if (time == null) {
                time = date.atStartOfDay().toLocalTime();
            }

            parsed = ZonedDateTime.of(date, time, zoneId);
        }

        return Instant.from(parsed);
    }

    @Override
    public boolean canConvert(Object o) {
        return o instanceof Instant || o instanceof ZonedDateTime || o instanceof OffsetDateTime || o instanceof LocalDate || o instanceof LocalDateTime || o instanceof Date || o instanceof Calendar;
    }

    /**
     * Tries formatters in list order and returns the first success, so an earlier, looser pattern
     * shadows later ones; null comes back when the list is empty or every formatter fails with a
     * DateTimeException.
     */
    public Instant parse(String text, ZoneId zoneId, List<DateTimeFormatter> formatters) {
        for (DateTimeFormatter formatter : formatters) {
            try {
                return this.parseSingle(text, zoneId, formatter);
            } catch (DateTimeException e) {
                // try the next formatter
            }
        }

        return null;
    }

    @Override
    public final IllegalArgumentException illegalArgument(Object o) {
        return ConverterIfc.super.illegalArgument(o);
    }

    @Override
    public EvaluationValue convert(Object o, ExpressionConfiguration configuration) {
        Instant instant = null;
        if (o instanceof Instant) {
            instant = (Instant) o;
        } else if (o instanceof ZonedDateTime) {
            instant = ((ZonedDateTime) o).toInstant();
        } else if (o instanceof OffsetDateTime) {
            instant = ((OffsetDateTime) o).toInstant();
        } else if (o instanceof LocalDate) {
            // Local values have no zone, so the configuration's zone fixes the instant; a LocalDate
            // means midnight there.
            instant = ((LocalDate) o).atStartOfDay().atZone(configuration.getZoneId()).toInstant();
        } else if (o instanceof LocalDateTime) {
            // A LocalDateTime keeps its own time of day; if that time falls in a gap or overlap of
            // the zone, atZone applies java.time's standard adjustment.
            instant = ((LocalDateTime) o).atZone(configuration.getZoneId()).toInstant();
        } else if (o instanceof Date) {
            instant = ((Date) o).toInstant();
        } else {
            if (!(o instanceof Calendar)) {
                throw illegalArgument(o);
            }

            instant = ((Calendar) o).toInstant();
        }

        return EvaluationValue.dateTimeValue(instant);
    }
}
