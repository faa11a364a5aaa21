package app.date;

import java.util.Date;

/**
 * Value converters between Date values and their millisecond timestamps.
 * A null value is converted to null in both directions.
 */
public class DateConverter {

    /**
     * Value converter of Date to Long.
     * @param date Date value to convert.
     * @return Return a Long value respective to the Date value and set null for a null Date value.
     */
    public static Long dateToLong(Date date) {
        // Null maps to null rather than 0L, so a missing date stays distinct from the epoch, which
        // gives 0L.
        return date == null ? null : date.getTime();
    }

    /**
     * Value converter of Long to Date.
     * @param millis Long value to convert.
     * @return Return a Date value respective to the Long value and set null for a null Long value.
     */
    public static Date longToDate(Long millis) {
        // The check prevents unboxing null; 0L gives the epoch instant.
        return millis == null ? null : new Date(millis);
    }

}
