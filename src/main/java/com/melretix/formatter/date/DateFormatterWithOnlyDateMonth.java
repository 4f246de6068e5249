/*
 * The private constructor leaves INSTANCE as the one formatter, in the default locale, with the
 * year left out.
 */
package com.melretix.formatter.date;

/** Day and month only: 31/12. */
public final class DateFormatterWithOnlyDateMonth extends BaseDateFormatter {
    public static final DateFormatterWithOnlyDateMonth INSTANCE = new DateFormatterWithOnlyDateMonth();

    private DateFormatterWithOnlyDateMonth() {
        super("dd/MM", java.util.Locale.getDefault());
    }
}
