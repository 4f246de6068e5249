package fr.lorveto.shared.android.formatter

import fr.lorveto.shared.entity.currencies.Currency as Currency2
import fr.lorveto.shared.entity.transfer.BnppCurrency
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Currency formatting utilities for French locale (fr_FR).
 *
 * Formats amounts using French conventions:
 * - Decimal separator: comma (,)
 * - Grouping separator: space
 * - Thousands grouping: 3 digits
 * - Currency symbol position: after the amount
 * - Negative sign: standard minus (-)
 */
class CurrencyFormatter {

    /** Standard format: ###,###.## currency (e.g., "1 234,56 €") */
    private val numberFormatWithCurrency: DecimalFormat =
        NumberFormat.getCurrencyInstance(Locale.FRANCE) as DecimalFormat

    /** Standard format: ###,###.## (e.g., "1 234,56") — no currency symbol */
    private val numberFormatWithoutCurrency: DecimalFormat =
        NumberFormat.getInstance(Locale.FRANCE) as DecimalFormat

    /** Decimal format without currency symbol (e.g., "1 234,56") */
    private val numberDecimalsWithCurrency: DecimalFormat =
        NumberFormat.getInstance(Locale.FRANCE) as DecimalFormat

    /** Integer format with currency (e.g., "1 234 €") */
    private val integerNumberFormatWithCurrency: DecimalFormat =
        NumberFormat.getInstance(Locale.FRANCE) as DecimalFormat

    /** Integer format without currency (e.g., "1 234") */
    private val integerNumberFormatWithoutCurrency: DecimalFormat =
        NumberFormat.getInstance(Locale.FRANCE) as DecimalFormat

    init {
        // Configure French-specific symbols
        val currencySymbols = createFrenchSymbols()
        // Only the currency formats get the euro; the plain formats below use fresh symbols
        // without it.
        currencySymbols.currency = Currency.getInstance("EUR")

        // Configure formats
        configureFormat(
            format = numberFormatWithCurrency,
            pattern = "###,###.## ¤",
            symbols = currencySymbols,
            fractionDigits = 2
        )

        configureFormat(
            format = numberFormatWithoutCurrency,
            pattern = "###,###.##",
            symbols = createFrenchSymbols(),
            fractionDigits = 2
        )

        configureFormat(
            format = integerNumberFormatWithCurrency,
            pattern = "###,### ¤",
            symbols = currencySymbols,
            fractionDigits = 0
        )

        configureFormat(
            format = integerNumberFormatWithoutCurrency,
            pattern = "###,###",
            symbols = createFrenchSymbols(),
            fractionDigits = 0
        )

        // Configure decimals format
        numberDecimalsWithCurrency.apply {
            applyPattern("###,###.##")
            // Despite its name this format has no currency sign in its pattern, and its fraction
            // digits are left at the pattern's default of up to 2.
            decimalFormatSymbols = currencySymbols
        }
    }

    /**
     * Separators are set explicitly so output does not depend on which space character the
     * platform uses for the French locale.
     */
    private fun createFrenchSymbols() = DecimalFormatSymbols(Locale.FRANCE).apply {
        decimalSeparator = ','
        groupingSeparator = ' '
        minusSign = '-'
    }

    fun stripToNumeric(amount: String): String {
        return amount
            .replace(",", ".")   // Normalize French decimal separator → dot
            .replace("€", "")    // Remove euro sign
            .replace("\\s+".toRegex(), "") // Remove ALL whitespace (grouping separators)
    }

    // ========== Public Formatting Functions ==========

    /**
     * Formats an amount with its currency symbol.
     * Example: "1 234,56 €" or "-500,00 USD"
     */
    fun formatCurrencyAmount(value: BigDecimal?, currency: Currency2): String {
        // Minimum and maximum fraction digits both use decimalCount, so trailing zeros are kept,
        // e.g. 500 in a 2-decimal currency gives "500,00".
        return if (value == null) "-" else formatNumber(value, currency.code, currency.decimalCount, currency.decimalCount)
    }

    fun formatTransferAmount(value: BigDecimal?, currency: BnppCurrency): String {
        return if (value == null) "-" else formatNumber(value, currency.code, currency.decimalCount, currency.decimalCount)
    }

    fun formatTransferAmountWithDigits(value: BigDecimal?, currency: BnppCurrency, maxDigits: Int): String {
        // maxDigits lets extra decimals show beyond the currency's count, e.g. maxDigits 4 and
        // decimalCount 2 give "1,2345" but "1,20" for 1.2.
        return if (value == null) "-" else formatNumber(value, currency.code, maxDigits, currency.decimalCount)
    }

    fun formatNumber(value: BigDecimal, currencyCode: String, maxDigits: Int, decimalCount: Int): String {
        // A new locale format is built per call; its grouping space may be a narrow or
        // non-breaking space, hence normalizeSpaces afterwards.
        return NumberFormat.getNumberInstance(Locale.FRANCE).apply {
            maximumFractionDigits = maxDigits
            minimumFractionDigits = decimalCount
        }.format(value).appendCurrencySymbol(currencyCode).normalizeSpaces()
    }

    /**
     * Formats a number with decimals without currency symbol.
     * Example: "1 234,56"
     */
    fun formatDecimals(value: Number?): String =
        value?.let { numberDecimalsWithCurrency.format(it) } ?: "-"

    /**
     * Formats an amount with a custom currency code, using the
     * currency's default number of fraction digits.
     */
    fun formatWithCurrencyCode(value: BigDecimal, currencyCode: String): String {
        val symbols = createFrenchSymbols().apply {
            currency = Currency.getInstance(currencyCode)
        }

        // Fraction digits come from the currency itself, e.g. 0 for JPY, 2 for EUR.
        val format = (NumberFormat.getCurrencyInstance(Locale.FRANCE) as DecimalFormat).apply {
            decimalFormatSymbols = symbols
            maximumFractionDigits = symbols.currency.defaultFractionDigits
            minimumFractionDigits = symbols.currency.defaultFractionDigits
        }

        return format.format(value).normalizeSpaces()
    }

    /**
     * Formats a signed amount.
     * Positive: "+1 234,56 €" | Negative: "-1 234,56 €"
     */
    fun formatSigned(value: BigDecimal): String {
        // Zero gets no sign; negatives already carry the format's minus sign.
        return if (value > BigDecimal.ZERO) {
            "+${formatCurrency(value)}"
        } else {
            formatCurrency(value)
        }
    }

    /**
     * Formats a signed amount with space after the sign.
     */
    fun formatSignedWithSpace(value: BigDecimal, shouldShowPositiveSign: Boolean = false): String {
        return when {
            // The formatted string is checked first so a space is not inserted twice after the
            // minus.
            value < BigDecimal.ZERO && "- " !in formatCurrency(value) ->
                formatCurrency(value).replace("-", "- ")
            shouldShowPositiveSign ->
                formatSigned(value).replace("+", "+ ")
            else ->
                formatCurrency(value)
        }
    }

    // ========== Internal Helpers ==========

    private fun configureFormat(
        format: DecimalFormat,
        pattern: String,
        symbols: DecimalFormatSymbols,
        fractionDigits: Int
    ) {
        format.apply {
            applyPattern(pattern)
            decimalFormatSymbols = symbols
            maximumFractionDigits = fractionDigits
            minimumFractionDigits = fractionDigits
        }
    }

    /**
     * Narrow and non-breaking spaces become ordinary spaces so the results can be compared and
     * parsed with plain spaces.
     */
    private fun String.normalizeSpaces(): String =
        replace("\u202F", " ").replace("\u00A0", " ")

    private fun String.appendCurrencySymbol(currencyCode: String): String =
        "$this ${currencyCode.replace("EUR", "€")}"

    /**
     * Formats an integer with currency symbol.
     * Example: "1 234 €"
     */
    fun formatInteger(value: Int): String =
        integerNumberFormatWithCurrency.format(value).normalizeSpaces()

    /**
     * Formats a BigDecimal with currency symbol.
     * Example: "1 234,56 €"
     *
     * @return The formatted string, or "-" if value is null.
     */
    fun formatCurrency(value: BigDecimal?): String =
        value?.let { numberFormatWithCurrency.format(it).normalizeSpaces() } ?: "-"

    /**
     * Formats an integer without currency symbol.
     * Example: "1 234"
     */
    fun formatIntegerWithoutCurrency(value: Int): String =
        integerNumberFormatWithoutCurrency.format(value)

    /**
     * Formats a BigDecimal without currency symbol.
     * Example: "1 234,56"
     */
    fun formatNumberWithoutCurrency(value: BigDecimal): String =
        numberFormatWithoutCurrency.format(value)

    /**
     * Parses a formatted amount back to BigDecimal.
     * Handles French format: "1 234,56" → BigDecimal("1234.56")
     */
    fun parseAmount(amount: String): BigDecimal? = stripToNumeric(amount).toBigDecimalOrNull()
}
