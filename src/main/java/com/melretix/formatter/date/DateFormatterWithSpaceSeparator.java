/*
 * One shared INSTANCE, built with the device's default locale; each format call still takes its
 * own time zone.
 */
package com.melretix.formatter.date;

/** Day, month and year with spaces: 31 12 2024. */
public final class DateFormatterWithSpaceSeparator extends BaseDateFormatter {
    public static final DateFormatterWithSpaceSeparator INSTANCE = new DateFormatterWithSpaceSeparator();

    private DateFormatterWithSpaceSeparator() {
        super("dd MM yyyy", java.util.Locale.getDefault());
    }
}
