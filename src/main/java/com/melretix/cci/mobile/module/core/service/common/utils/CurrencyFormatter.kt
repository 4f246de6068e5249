/*
 * Turns currency codes into display symbols and decimal values into display strings that use a
 * space or custom grouping separator and a comma as the decimal separator. getFormattedCurrency
 * reads the global config and tablet flag, then delegates to getCurrencySymbol, which maps known
 * codes to string resources. Both String-based price entry points normalize their input to "0"
 * where needed, build a BigDecimal and delegate to priceValueFormatterWithFourDecimalDigits. Each
 * BigDecimal formatter first truncates the fraction to four digits, then formats a double with a
 * DecimalFormat built per call, so no formatter state is shared between calls.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

import android.annotation.SuppressLint
import android.content.Context

import com.melretix.cci.mobile.module.core.CCConfig
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.utilities.CCUtils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.jvm.JvmStatic

@SuppressLint("UseValueOf")
object CurrencyFormatter {
    /**
     * Log tag used when the formatters with a try block catch an exception.
     */
    const val TAG = "CurrencyFormatter"

    @JvmStatic
    fun getCurrencySymbol(currency: String?, context: Context): String {
        // A null currency yields "" and matching ignores case. The return inside each branch
        // leaves the function directly, and an unknown code comes back unchanged, for example
        // "SEK" gives "SEK".
        return currency?.let {
            when {
                currency.equals("EUR", ignoreCase = true) -> {
                    return context.resources.getString(R.string.cci_core_EUR)
                }
                currency.equals("USD", ignoreCase = true) -> {
                    return context.resources.getString(R.string.cci_core_USD)
                }
                currency.equals("CHF", ignoreCase = true) -> {
                    return context.resources.getString(R.string.cci_core_CHF)
                }
                currency.equals("GBP", ignoreCase = true) -> {
                    return context.resources.getString(R.string.cci_core_GBP)
                }
                currency.equals("AUD", ignoreCase = true) -> {
                    return context.resources.getString(R.string.cci_core_AUD)
                }
                currency.equals("CAD", ignoreCase = true) -> {
                    return context.resources.getString(R.string.cci_core_CAD)
                }
                currency.equals("NZD", ignoreCase = true) -> {
                    return context.resources.getString(R.string.cci_core_NZD)
                }
                currency.equals("JPY", ignoreCase = true) -> {
                    return context.resources.getString(R.string.cci_core_JPY)
                }
                else -> {
                    return it
                }
            }
        } ?: run {
            return ""
        }
    }

    @JvmStatic
    fun getFormattedCurrency(context: Context, currency: String?): String {
        val isCurrencySymbolEnabled = Config.getInstance().isCurrencySymbolEnabled
        // Point-based units ("pts" or "pnt") are handled before the config flag is looked at:
        // tablets get a fixed resource string and other devices get "".
        if (currency != null && (currency.equals("pts", ignoreCase = true) || currency.equals("pnt", ignoreCase = true))) {
            return if (CCConfig.isTablet)
                context.resources.getString(R.string.cci_alert_indices_currency)
            else
                ""
        }
        // The symbol is looked up only when the config flag is false; when isCurrencySymbolEnabled
        // is true, the result is "".
        return if (!isCurrencySymbolEnabled) getCurrencySymbol(currency, context) else ""
    }

    @JvmStatic
    fun priceValueFormatter(value: String?): String? {
        var newValue = value ?: "0"
        // Null has already become "0". Empty text, the three no-data placeholders from CCUtils and
        // "0,00" are also mapped to "0", so they format as "0,00".
        if (newValue.equals("", ignoreCase = true) || newValue.equals(CCUtils.noDataAvailable(), ignoreCase = true) || newValue.equals(CCUtils.noDataNADOTAvailable(), ignoreCase = true) || newValue.equals(CCUtils.noDataNAAvailable(), ignoreCase = true) || newValue.equals("0,00", ignoreCase = true)) {
            newValue = "0"
        }
        // A comma decimal separator is turned into a dot so BigDecimal can parse it, for example
        // "1234,5" becomes "1234.5". Text with both separators, such as "1,234.5", becomes
        // "1.234.5".
        newValue = if (newValue.contains(",")) {
            newValue.replace(",", ".")
        } else {
            newValue
        }
        // Text that is still not numeric makes the BigDecimal constructor throw
        // NumberFormatException, which this function does not catch.
        val bdValue = BigDecimal(newValue)
        val formattedValue = priceValueFormatterWithFourDecimalDigits(bdValue)
        return formattedValue
    }

    @JvmStatic
    fun priceValueFormatterWithDecimalDigits(
        aWebServiceDecimalRepresentation: BigDecimal?,
        maxfractiondigit: Int,
        minfractiondigit: Int
    ): String? {
        // A null value returns "" rather than the no-data placeholder that the catch block
        // returns.
        if (null == aWebServiceDecimalRepresentation) {
            return ""
        }
        // Any exception during formatting is logged and replaced with the no-data placeholder from
        // CCUtils.
        return try {
            var roundf = aWebServiceDecimalRepresentation.toString()
            val symbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()
            symbols.groupingSeparator = ' '
            symbols.decimalSeparator = ','
            // The pattern sets groups of three digits; the fraction limits from the pattern are
            // then overridden by the two parameters.
            val formatter = DecimalFormat("###,###.##", symbols)
            formatter.maximumFractionDigits = maxfractiondigit
            formatter.minimumFractionDigits = minfractiondigit
            // cut the fraction part down to at most four digits before formatting
            if ("" != roundf) {
                // Worked example: "1234.56789" splits into "1234" and "56789". The fraction is cut
                // to "1234.5678", and with two maximum digits DecimalFormat rounds half-even to "1
                // 234,57". Cutting happens before rounding, so 1.23456 with four digits gives
                // "1,2345", not "1,2346".
                var v = roundf.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (2 == v.size && 4 < v.get(1).length) {
                    roundf = v[0] + "." + v[1].substring(0, 4)
                }
                roundf = formatter.format(roundf.toDouble())
            }
            roundf
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error", e)
            CCUtils.noDataAvailable()
        }
    }

    @JvmStatic
    fun priceValueFormatterWithDecimalDigitsAndCustomGroupingSeparator(
        aWebServiceDecimalRepresentation: BigDecimal?,
        maxfractiondigit: Int,
        minfractiondigit: Int,
        groupingSeparator: Char
    ): String? {
        if (null == aWebServiceDecimalRepresentation) {
            return ""
        }
        return try {
            var roundf = aWebServiceDecimalRepresentation.toString()
            val symbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()
            // Identical to the method above except that the caller chooses the grouping separator.
            symbols.groupingSeparator = groupingSeparator
            symbols.decimalSeparator = ','
            val formatter = DecimalFormat("###,###.##", symbols)
            formatter.maximumFractionDigits = maxfractiondigit
            formatter.minimumFractionDigits = minfractiondigit
            // cut the fraction part down to at most four digits before formatting
            if ("" != roundf) {
                var v = roundf.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // The same cut to four fraction digits applies here: "0.123456" becomes "0.1234"
                // before formatting.
                if (2 == v.size && 4 < v.get(1).length) {
                    roundf = v[0] + "." + v[1].substring(0, 4)
                }
                roundf = formatter.format(roundf.toDouble())
            }
            roundf
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error", e)
            CCUtils.noDataAvailable()
        }
    }

    /**
     * Num fields format: "###,###.##"
     *                     3 digit groups
     *                     maximum four fraction digits
     *                     minimum two fraction digits
     *                     common grouping separator: ' '
     *                     common decimal separator: ','
     *
     * @param aWebServiceDecimalRepresentation Decimal value from webservice
     * @return formattedDecimalString           formatted String representation of value
     */
    @JvmStatic
    fun priceValueFormatterWithFourDecimalDigits(aWebServiceDecimalRepresentation: BigDecimal?): String? {
        // Null gives "". Unlike the two methods above, this one has no try block, so exceptions
        // reach the caller.
        if (null == aWebServiceDecimalRepresentation) {
            return ""
        }

        var roundf = aWebServiceDecimalRepresentation.toString()

        var symbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()

        symbols.groupingSeparator = ' '
        symbols.decimalSeparator = ','
        var formatter = DecimalFormat("###,###.##", symbols)
        // With four maximum and two minimum fraction digits, 5 formats as "5,00" and
        // 1234567.123456 is cut to 1234567.1234, which formats as "1 234 567,1234".
        formatter.maximumFractionDigits = 4
        formatter.minimumFractionDigits = 2
        // cut the fraction part down to at most four digits before formatting
        if ("" != roundf) {
            var v = roundf.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (2 == v.size && 4 < v.get(1).length) {
                roundf = v[0] + "." + v[1].substring(0, 4)
            }
            roundf = formatter.format(roundf.toDouble())
        }
        return roundf
    }

    /**
     * Formats a string value with four decimal digits. A value that matches one of the
     * known invalid numbers (ignoring case) is formatted as 0, a null value as well.
     *
     * @param value               value to format
     * @param knownInvalidNumbers values that are formatted as 0
     * @return formattedDecimalString           formatted String representation of value
     */
    @JvmStatic
    fun priceValueFormatterWithDecimalDigits(
        value: String?,
        knownInvalidNumbers: Array<String>?
    ): String? {
        // A null value is parsed as "0", so it formats as "0,00".
        var valueToParse = "0"
        if (value != null) {
            valueToParse = value
            // If the numbers are invalid, do return a price of 0.
            // -12,12 is an example invalid number. Because of the comma a BigDecimal cannot be
            // created out of it.
            knownInvalidNumbers?.let { swiftInvalidNumbers ->
                swiftInvalidNumbers.forEach { invalidValue ->
                    if (value.equals(invalidValue, true)) {
                        // The whole value is compared to each listed entry, ignoring case. A match
                        // resets the value to "0", and later entries cannot undo that.
                        valueToParse = "0"
                    }
                }
            }
        }
        // Commas are not replaced here, so a comma value missing from knownInvalidNumbers makes
        // the BigDecimal constructor throw NumberFormatException.
        val bdValue = BigDecimal(valueToParse)
        val formattedValue = priceValueFormatterWithFourDecimalDigits(bdValue)
        return formattedValue
    }

}
