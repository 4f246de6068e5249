/*
 * Static helpers that turn order text into BigDecimal values and BigDecimal amounts into display
 * text. Parsing never throws: null or bad input gives zero, and the parse error is logged. The
 * one-argument priceValueFormatter and priceValueFormatterWithCurrency read the quotes separators
 * from Config on each call, cut the value to two decimals in its string form, then format it with
 * at least two fraction digits. Currency codes become display symbols through string resources
 * read from ServiceHelper's context.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import com.melretix.cci.tx.ui.utils.Formatter;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import com.melretix.service.helper.ServiceHelper;

public class OrderMaskFormatter {
    public static final String TAG = "OrderMaskFormatter";

    /**
     * Returns zero for null and for text BigDecimal cannot parse, logging the exception; "12.5"
     * gives 12.5, while "12,5" fails and gives 0.
     */
    public static BigDecimal getBigDecimal(String value) {
        BigDecimal bigPrice = new BigDecimal(BigInteger.ZERO);

        if (value != null ) {
                try {
                    bigPrice = new BigDecimal(value);
                } catch (Exception e) {
                    Logger.e(TAG, "BigDecimal",e);
                }
        }
        return bigPrice;
    }

    public static BigDecimal getConvertedBigDecimal(String value) {
        BigDecimal bigPrice = new BigDecimal(BigInteger.ZERO);

        if (value != null ) {
            try {
                // Only text holding a comma is read as comma-decimal: dots are dropped as grouping
                // marks and the comma becomes the point, so "1.234,56" becomes "1234.56", while
                // "1.234" has no comma and parses as 1.234.
                if( value.contains(",") )
                    value = value.replace(".", "").replace(",", ".");

                bigPrice = new BigDecimal(value);
            } catch (Exception e) {
                Logger.e(TAG, "BigDecimal",e);
            }
        }
        return bigPrice;
    }

    /**
     * Maps eight currency codes to resource strings; any other code comes back unchanged and null
     * gives an empty string.
     */
    public static String getCurrencySymbol(String value){

        if(value != null) {
            if (value.equals("EUR"))
                return ServiceHelper.getContext().getString(R.string.CCITx_cci_EUR_ORDER);
            else if (value.equals("USD"))
                return ServiceHelper.getContext().getString(R.string.CCITx_cci_USD);
            else if (value.equals("CHF"))
                return ServiceHelper.getContext().getString(R.string.CCITx_cci_CHF);
            else if (value.equals("GBP"))
                return ServiceHelper.getContext().getString(R.string.CCITx_cci_GBP);
            else if (value.equals("AUD"))
                return ServiceHelper.getContext().getString(R.string.CCITx_cci_AUD);
            else if (value.equals("CAD"))
                return ServiceHelper.getContext().getString(R.string.CCITx_cci_CAD);
            else if (value.equals("NZD"))
                return ServiceHelper.getContext().getString(R.string.CCITx_cci_NZD);
            else if (value.equals("JPY"))
                return ServiceHelper.getContext().getString(R.string.CCITx_cci_JPY);
            else
                return value;
        }

        return "";
    }

    public static String priceValueFormatter(BigDecimal aBigValue) {

        if(aBigValue == null)
            return "";

        /* Get Value as String. */
        String aUnFormattedValue = aBigValue.toPlainString();

        /* Get GroupingSeparator and DecimalSeparator*/
        char aDecimalSeperator = Config.getInstance().getQuotesDecimalSeparator();
        char aGroupingSeperator = Config.getInstance().getQuotesThousandSeparator();

        /* Create symbols with appropriate Grouping and Decimal Separators. */
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(aGroupingSeperator);
        symbols.setDecimalSeparator(aDecimalSeperator);

        /* Create DecimalFormat Object and apply the created symbols. */
        DecimalFormat aDecimalFormatObject1 = new DecimalFormat("###,###.##", symbols);
        aDecimalFormatObject1.setMaximumFractionDigits(3);
        // Forces two fraction digits, so a whole value such as 7 shows as "7.00" when the decimal
        // separator is a point.
        aDecimalFormatObject1.setMinimumFractionDigits(2);

        if (!aUnFormattedValue.equals("")) {

            // Cuts rather than rounds to two decimals, so 12.3456 becomes "12.34". With '.' as
            // grouping and ',' as decimal separator, 1234.5 then formats as "1.234,50".
            String[] aSplit = aUnFormattedValue.split("\\.");
            if (aSplit.length == 2 ) {
                if (aSplit[1].length() > 2) {
                    String aDecValue = aSplit[1];
                    aUnFormattedValue = aSplit[0] + "." + aDecValue.substring(0, 2);
                }
            }

            // Passing through double can lose precision on very large values. The value is taken
            // in plain notation, so the split step never sees exponent notation such as "1E+3".
            aUnFormattedValue = aDecimalFormatObject1.format(new Double(aUnFormattedValue));
        }
        return aUnFormattedValue;
    }


    public static String priceValueFormatterWithCurrency(BigDecimal aBigValue, String currency) {

        // A null value shows as "0" plus the symbol with no fraction digits, whereas BigDecimal
        // zero takes the path below and shows two fraction digits.
        if(aBigValue == null)
            return "0 "+getCurrencySymbol(currency);

        /* Get Value as String. */
        String aUnFormattedValue = aBigValue.toPlainString();

        /* Get GroupingSeparator and DecimalSeparator*/
        char aDecimalSeperator = Config.getInstance().getQuotesDecimalSeparator();
        char aGroupingSeperator = Config.getInstance().getQuotesThousandSeparator();

        /* Create symbols with appropriate Grouping and Decimal Separators. */
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(aGroupingSeperator);
        symbols.setDecimalSeparator(aDecimalSeperator);

        /* Create DecimalFormat Object and apply the created symbols. */
        DecimalFormat aDecimalFormatObject1 = new DecimalFormat("###,###.##", symbols);
        aDecimalFormatObject1.setMaximumFractionDigits(3);
        aDecimalFormatObject1.setMinimumFractionDigits(2);

        if (!aUnFormattedValue.equals("")) {

            String[] aSplit = aUnFormattedValue.split("\\.");
            if (aSplit.length == 2 ) {
                if (aSplit[1].length() > 2) {
                    String aDecValue = aSplit[1];
                    aUnFormattedValue = aSplit[0] + "." + aDecValue.substring(0, 2);
                }
            }

            // Same cut and format as priceValueFormatter, then a space and the symbol: with a
            // point decimal separator, 5 with "USD" gives "5.00 " followed by the USD resource
            // string, and an unmapped code such as "SEK" is appended as it is.
            aUnFormattedValue = aDecimalFormatObject1.format(new Double(aUnFormattedValue))+" "+getCurrencySymbol(currency);
        }
        return aUnFormattedValue;
    }

    /**
     * Uses the whole-number part of scale, or 0 when scale is null, as both of the last two
     * arguments to Formatter.formatAll; a scale of 2.7 becomes 2.
     */
    public static String priceValueFormatter(BigDecimal aBigValue, BigDecimal scale) {

        int aScale = 0;
        if (scale != null) {
            aScale = scale.intValue();
        }

        /* Get Value as String. */
        String aUnFormattedValue = String.valueOf(aBigValue);
        return Formatter.formatAll(aUnFormattedValue, "###,###.####", aScale, aScale);
    }

}
