/*
 * INSTANCE is the only instance, as the constructor is private; it uses the default locale and the
 * time zone each call gives.
 */
package com.melretix.formatter.date;

/** Day, month and year with dots: 31.12.2024. */
public final class DateFormatterWithDotSeparator extends BaseDateFormatter {
    public static final DateFormatterWithDotSeparator INSTANCE = new DateFormatterWithDotSeparator();

    private DateFormatterWithDotSeparator() {
        super("dd.MM.yyyy", java.util.Locale.getDefault());
    }
}
