/*
 * Formats doubles as French-style percentages with a comma decimal separator. A single
 * DecimalFormat is used for all calls, and the settings that formatPercentWithDigits changes stay
 * in effect for later calls.
 */
package fr.lorveto.android.common.formatter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class PercentFormatter {
    public final DecimalFormat percentFormat;

    public PercentFormatter() {
        // Both the pattern and the symbols of this currency instance are replaced below, so no
        // currency sign reaches the output.
        this.percentFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.FRANCE);
        this.percentFormat.applyPattern("#.##");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.FRANCE);
        symbols.setDecimalSeparator(',');
        percentFormat.setDecimalFormatSymbols(symbols);
        percentFormat.setMaximumFractionDigits(2);
        percentFormat.setMinimumFractionDigits(2);
    }

    /**
     * Example: formatPercentWithDigits(12.5, 2) gives "12,5", then a non-breaking space, then "%",
     * because the minimum number of fraction digits is set to 0.
     */
    public String formatPercentWithDigits(double value,int digits) {
        percentFormat.setMaximumFractionDigits(digits);
        percentFormat.setMinimumFractionDigits(0);
        return percentFormat.format(BigDecimal.valueOf(value)) + "\u00A0%";
    }

    public String formatPercent(double value) {
        // With the constructor settings, 12.5 gives "12,50%", with no space before the sign; after
        // a formatPercentWithDigits call, the fraction-digit limits that call set still apply
        // here.
        return percentFormat.format(BigDecimal.valueOf(value)) + '%';
    }
}
