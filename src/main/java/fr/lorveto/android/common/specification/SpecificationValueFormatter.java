/*
 * Converts one specification field into its display string, choosing by the field's runtime type.
 * Amounts, dates and percentages go through the shared formatters. Strings are returned as they
 * are. Booleans, month counts and today markers come from string resources. Any other type, or
 * null, gives an empty string.
 */
package fr.lorveto.android.common.specification;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.comptes.specification.repository.AmountField;
import fr.lorveto.comptes.specification.repository.BooleanField;
import fr.lorveto.comptes.specification.repository.DateField;
import fr.lorveto.comptes.specification.repository.MonthCountField;
import fr.lorveto.comptes.specification.repository.PercentageField;
import fr.lorveto.comptes.specification.repository.SpecificationField;
import fr.lorveto.comptes.specification.repository.StringField;
import fr.lorveto.comptes.specification.repository.TodayDateField;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

/**
 * Stateless apart from its formatters and resources, so one instance can format any number of
 * fields.
 */
public class SpecificationValueFormatter {

    public final CurrencyFormatter amountFormatter;
    public final DateFormatter dateFormatter;
    public final PercentFormatter percentFormatter;
    public final Resources resources;

    public SpecificationValueFormatter(
            CurrencyFormatter amountFormatter,
            DateFormatter dateFormatter,
            PercentFormatter percentFormatter,
            Resources resources
    ) {
        this.amountFormatter = amountFormatter;
        this.dateFormatter = dateFormatter;
        this.percentFormatter = percentFormatter;
        this.resources = resources;
    }

    /**
     * The instanceof checks run in order and the first match wins. A null argument matches none of
     * them and yields "".
     */
    public String formatValue(SpecificationField<?> value) {
        if (value instanceof AmountField){
            return amountFormatter.formatCurrency(((AmountField)value).getValue());
        } else if (value instanceof StringField){
            return ((StringField)value).getValue();
        } else if (value instanceof DateField){
            return dateFormatter.formatSmallDate(((DateField)value).getValue());
        } else if (value instanceof PercentageField){
            // The stored value is a whole percentage while the formatter takes a fraction, so 12.5
            // becomes 0.125 before it is formatted.
            Double divided = ((PercentageField)value).getValue() / 100.0;
            return percentFormatter.formatNullablePercent(divided);
        } else if (value instanceof BooleanField){
            return ((BooleanField)value).getValue()
                    ? resources.getString(StringResources.BOOLEAN_TRUE_LABEL_ID)
                    : resources.getString(StringResources.BOOLEAN_FALSE_LABEL_ID);
        } else if (value instanceof MonthCountField){
            // The month count is passed as the format argument of the month-count string resource.
            return resources.getString(StringResources.MONTH_COUNT_LABEL_ID, ((MonthCountField)value).getValue());
        } else if (value instanceof TodayDateField){
            // The field's value is ignored; only the fixed "today" label is shown.
            return resources.getString(StringResources.TODAY_LABEL_ID);
        } else {
            return "";
        }
    }
}
