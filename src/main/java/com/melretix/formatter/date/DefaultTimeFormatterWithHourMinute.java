/*
 * The one INSTANCE writes 24-hour time in the default locale, so 5:30 pm becomes 17:30, in the
 * zone passed in.
 */
package com.melretix.formatter.date;

/** Time of day to the minute: 17:30. */
public final class DefaultTimeFormatterWithHourMinute extends BaseDateFormatter {
    public static final DefaultTimeFormatterWithHourMinute INSTANCE = new DefaultTimeFormatterWithHourMinute();

    private DefaultTimeFormatterWithHourMinute() {
        super("HH:mm", java.util.Locale.getDefault());
    }
}
