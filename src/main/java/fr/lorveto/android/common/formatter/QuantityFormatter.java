package fr.lorveto.android.common.formatter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats a quantity of units (e.g. the units of account held in a life insurance support) with
 * French symbols: grouped thousands, a comma decimal separator and up to four decimals, so 1234.5
 * gives "1 234,5".
 */
public class QuantityFormatter {
    public final DecimalFormat quantityFormat;

    public QuantityFormatter() {
        this.quantityFormat = new DecimalFormat("#,##0.####", new DecimalFormatSymbols(Locale.FRANCE));
    }

    public String formatQuantity(BigDecimal quantity) {
        return quantityFormat.format(quantity);
    }
}
