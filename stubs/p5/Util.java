// Stands in for the media player engine's utilities.
package p5;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

import r3.ParseException;

public final class Util {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // An xs:dateTime to epoch milliseconds; without a zone it is UTC.
    public static long parseXsDateTime(String value) throws ParseException {
        try {
            // Offsets need a colon here, as in +05:30; the engine's own parser also accepts +0530.
            TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(value, OffsetDateTime::from, LocalDateTime::from);
            if (parsed instanceof OffsetDateTime) {
                return ((OffsetDateTime) parsed).toInstant().toEpochMilli();
            }
            return ((LocalDateTime) parsed).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeException e) {
            throw new ParseException("Invalid date/time format: " + value);
        }
    }
}
