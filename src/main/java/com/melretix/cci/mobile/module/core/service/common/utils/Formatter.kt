/*
 * Converts numeric strings and BigDecimals to display text for quotes and prices, and converts
 * formatted text back into plain numbers. Separators come from Config, and the placeholder text
 * comes from the application's resources. Most formatting paths first set aside null, empty,
 * placeholder and letter-bearing values, then format through getDecimalFormat, which keeps one
 * DecimalFormat in a shared map for each combination of pattern, separators and fraction limits.
 * The quotes formatters pass the output of quotesFormat, formatAll or formatBigDecimal to
 * formatStringZeros, which trims the fraction to no fewer than two digits. The deformatters turn
 * separator-formatted text back into dot-decimal strings or BigDecimal.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

import android.annotation.SuppressLint

import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.formatter.NumberDecimalFormatter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

@SuppressLint("UseValueOf")
object Formatter {
  /**
   * Any ASCII letter marks a value as text, such as a status word, which the formatting methods
   * return unchanged instead of parsing it.
   */
  private val ALPHABETS_PATTERN = Pattern.compile("[a-zA-Z]")
  /**
   * Only getDecimalFormat reads and fills this cache; entries are never removed, so it grows with
   * each distinct argument combination.
   */
  private val formatters = HashMap<String, DecimalFormat>()
  /**
   * Matches unsigned digits with an optional dot and fraction digits: "12", "12." and "12.5"
   * match, while "-1" and "1,000.5" do not.
   */
  const val DOT_BASED_NUMBER_FORMAT = "(\\d)+(\\.(\\d)*)?"
  /**
   * This is the comma form of the pattern above; because the fraction part is optional, a plain
   * integer such as "12" already matches here in editTextNumberDeformatter.
   */
  const val COMMA_BASED_NUMBER_FORMAT = "(\\d)+(,(\\d)*)?"
  const val TAG = "Formatter"

  const val DFORMATTER_4DECIMAL = "###,###.####"
  const val DFORMATTER_2DECIMAL = "###,###.##"
  const val COMMA_DECIMAL_SEPARATOR: String = ","
  const val DOT_DECIMAL_SEPARATOR: String = "."
  const val NA = "n.a."
  const val COMMA_FORMATTED_ZERO_VALUE = "0,00"
  const val EMPTY_STRING = ""


  /**
   * Normalises European-style text to dot-decimal. With both separators the dots count as grouping
   * and are dropped, so "1.234,56" becomes "1234.56". A lone comma turns into a dot, so "12,5"
   * becomes "12.5". Anything else, including null, is returned unchanged.
   */
  @JvmStatic
  fun deformatEuropeanNumber(number: String?): String? {
    if (number != null) {
      val hasComma = number.contains(COMMA_DECIMAL_SEPARATOR)
      val hasDot = number.contains(DOT_DECIMAL_SEPARATOR)

      return when {
        hasComma && hasDot -> {
          // European format with thousand separator
          number.replace(".", "").replace(",", ".")
        }
        hasComma -> {
          // Simple comma as decimal separator
          number.replace(",", ".")
        }
        else -> {
          // Either only a dot or no separators - pass through
          number
        }
      }
    }
    return number
  }

  /**
   * Parses user-entered text into a BigDecimal and accepts only unsigned digits with a comma or a
   * dot as decimal separator, so "12,5" gives 12.5. Signs, grouping separators, null and empty
   * input all throw NumberFormatException.
   */
  @JvmStatic
  @Throws(NumberFormatException::class)
  fun editTextNumberDeformatter(value: String?): BigDecimal {

    if (!value.isNullOrEmpty()) {
      //check for ',' decimal separator
      if (value.matches(Regex(COMMA_BASED_NUMBER_FORMAT))) {
        return value.replace(",", ".").toBigDecimal()
      }
      //check for '.' decimal separator
      if (value.matches(Regex(DOT_BASED_NUMBER_FORMAT))) {
        return value.toBigDecimal()
      }

      throw NumberFormatException("incorrect number format in string: $value")
    } else {
      throw NumberFormatException("String param is ${if (value == null) "null" else "emtpy"}")
    }
  }

  /**
   * Builds a new, uncached DecimalFormat with the configured quotes decimal separator and no
   * grouping. For example, "1234.5678" with separator ',' and 2 to 3 decimals yields "1234,568". A
   * null value fails at the !! with NullPointerException.
   */
  @JvmStatic
  fun editTextNumberFormatter(value: String?, minDecimals: Int, maxDecimals: Int): String {
    val quotesDecimalSeparator = Config.getInstance().quotesDecimalSeparator

    // Symbols other than the decimal separator, such as the minus sign, come from the default
    // locale.
    val symbols = DecimalFormatSymbols()
    symbols.decimalSeparator = quotesDecimalSeparator
    val formatter = DecimalFormat()
    formatter.decimalFormatSymbols = symbols
    formatter.isGroupingUsed = false
    formatter.minimumFractionDigits = minDecimals
    formatter.maximumFractionDigits = maxDecimals

    return formatter.format(value!!.toBigDecimal())
  }

  /**
   * Formats a plain numeric string with the configured thousand and decimal separators through the
   * cached formatter. For example, "1234.5" with "###,###.####", 4 to 4 digits, '.' grouping and
   * ',' decimal gives "1.234,5000". Null, empty, "na." and the cci_nc resource text (ignoring
   * case) all yield the cci_nc text, and non-numeric text without letters makes toBigDecimal
   * throw.
   */
  @JvmStatic
  fun formatAll(
    value: String?,
    decimalFormatter: String,
    minimumFractionDigits: Int,
    maximumFractionDigits: Int
  ): String {

    val ctx = ApplicationContextHolder.getInstance().applicationContext
    if (value != null
      && !value.equals(ctx.getString(R.string.cci_nc), ignoreCase = true)
      && !value.equals(EMPTY_STRING, ignoreCase = true) && !value.equals("na.", ignoreCase = true)
    ) {
      val grouping: Char = Config.getInstance().quotesThousandSeparator
      val decimal: Char = Config.getInstance().quotesDecimalSeparator
      if (ALPHABETS_PATTERN.matcher(value).find()) return value

      val decimalFormat: DecimalFormat = getDecimalFormat(
        decimalFormatter,
        grouping,
        decimal,
        minimumFractionDigits,
        maximumFractionDigits
      )
      return decimalFormat.format(value.toBigDecimal())
    }
    return ctx.getString(R.string.cci_nc)
  }

  @JvmStatic
  fun formatBigDecimal(
    value: BigDecimal?,
    groupingSeparator: Char,
    decimalSeparator: Char,
    decimalFormatter: String,
    minimumFractionDigits: Int,
    maximumFractionDigits: Int
  ): String {
    val formatter: DecimalFormat = getDecimalFormat(
      pattern = decimalFormatter, groupSeparator = groupingSeparator,
      decimalSeparator = decimalSeparator,
      minimumFractionDigits = minimumFractionDigits,
      maximumFractionDigits = maximumFractionDigits
    )
    var result = formatter.format(value)
    // The "###,###.##" patterns require no integer digit, so 0.5 prints as ",5000"; the zero
    // prepended here gives "0,5000".
    if (result.startsWith(decimalSeparator.toString()))
      result = "0$result"
    return result
  }

  @JvmStatic
  fun formatString(value: String?): String? {
    if (value != null
      && !value.equals(EMPTY_STRING, ignoreCase = true)
      && value.isNotEmpty()
    ) {
      return priceValueFormatterWithTwoDecimalDigits(value.toDouble())
    }
    return value
  }

  /**
   * Trims the fraction of an already formatted value through removeEndingZerosWithLimit with a
   * limit of 2, keeping at least two digits. For example, "1.234,5000" becomes "1.234,50" with ','
   * as separator, "1,2345" stays as it is, and "12" with no fraction becomes "12,00".
   */
  private fun formatStringZeros(s1: String): String {
    // Status text and the "n.c." placeholder are returned as they are.
    if (ALPHABETS_PATTERN.matcher(s1).find()
      || s1 == ApplicationContextHolder.getInstance().applicationContext.getString(R.string.cci_nc)
    ) return s1
    // Splits on the configured quotes decimal separator, with a comma used when that separator is
    // a space.
    val sep = Config.getInstance().quotesDecimalSeparator.let { if (it != ' ') it else ',' }.toString()
    // dropLastWhile removes an empty trailing piece, so "12," splits to ["12"] and then gets "00".
    val st = s1.split(sep).dropLastWhile { it.isEmpty() }.toTypedArray()
    var decimalPart =
      if (st.size == 2) {
        removeEndingZerosWithLimit(st[1], 2)
      } else ""
    val intPart = st[0]
    if (decimalPart.isEmpty())
      decimalPart = "00"
    return "$intPart$sep$decimalPart"
  }

  /**
   * Returns the cached DecimalFormat for this exact argument combination and creates it on first
   * use; the key joins all five arguments, e.g. "###,###.##_ _,_2_3". The same instance goes to
   * every caller with equal arguments, so callers must not change its settings.
   */
  @JvmStatic
  fun getDecimalFormat(
    pattern: String,
    groupSeparator: Char,
    decimalSeparator: Char,
    minimumFractionDigits: Int,
    maximumFractionDigits: Int
  ): DecimalFormat {
    val key =
      "${pattern}_${groupSeparator}_${decimalSeparator}_${minimumFractionDigits}_$maximumFractionDigits"

    return if (formatters.containsKey(key)) {
      formatters[key]!!
    } else {
      // Only the grouping and decimal separators are overridden; the other symbols come from the
      // default locale.
      val symbols = DecimalFormatSymbols.getInstance()
      symbols.groupingSeparator = groupSeparator
      symbols.decimalSeparator = decimalSeparator
      val decimalFormat = DecimalFormat(pattern, symbols)
      decimalFormat.minimumFractionDigits = minimumFractionDigits
      decimalFormat.maximumFractionDigits = maximumFractionDigits
      // HALF_UP rounds ties away from zero, so 1.005 with two fraction digits prints as 1.01,
      // where the default HALF_EVEN would give 1.00.
      decimalFormat.roundingMode = RoundingMode.HALF_UP

      formatters[key] = decimalFormat
      decimalFormat
    }
  }

  /**
   * Formats a quote in US style, with a dot separator, no grouping and exactly four fraction
   * digits. Raising the minimum to 4 also lifts NumberFormat's default maximum of 3, so "1.5"
   * gives "1.5000" and "1234.56789" gives "1234.5679". The same placeholder inputs as formatAll
   * return the cci_nc text.
   */
  @JvmStatic
  fun matrixFormatter(value: String?): String {
    val ctx = ApplicationContextHolder.getInstance().applicationContext
    if (value != null
      && !value.equals(ctx.getString(R.string.cci_nc), ignoreCase = true)
      && !value.equals(EMPTY_STRING, ignoreCase = true) && !value.equals("na.", ignoreCase = true)
    ) {

      val quote = value.toDouble()

      val numberFormat = NumberFormat.getInstance(Locale.US)
      numberFormat.isGroupingUsed = false
      numberFormat.minimumFractionDigits = 4

      return numberFormat.format(quote)
    }
    return ctx.getString(R.string.cci_nc)
  }

  @JvmStatic
  fun priceStandardFormatter(quotes: String): String {
    return NumberDecimalFormatter.format(quotes)
  }

  /**
   * Turns text formatted with the configured separators back into dot-decimal text. With '.' for
   * thousands and ',' for decimals, "1.234,56" becomes "1234.56". Null, empty, "n.a." and "0,00"
   * all yield an empty string.
   */
  @JvmStatic
  fun priceValueDeFormatter(value: String?): String? {
    if (value != null
      && !value.equals(EMPTY_STRING, ignoreCase = true)
      && !value.equals(NA, ignoreCase = true)
      && !value.equals(COMMA_FORMATTED_ZERO_VALUE, ignoreCase = true)
    ) {
      val thousandSeparator = Config.getInstance().quotesThousandSeparator.toString()
      val decimalSeparator = Config.getInstance().quotesDecimalSeparator.toString()
      // Grouping is stripped before the decimal separator is replaced; in the reverse order, with
      // '.' as grouping, the new decimal dot would be stripped too.
      return value.replace(thousandSeparator, EMPTY_STRING)
        .replace(decimalSeparator, DOT_DECIMAL_SEPARATOR)
    }

    return EMPTY_STRING
  }

  /**
   * Formats a Double with space grouping, a comma decimal separator and two fraction digits,
   * truncating rather than rounding. For example, 1234567.891 becomes "1234567.89" and then "1 234
   * 567,89", and 0.999 gives "0,99".
   */
  @JvmStatic
  fun priceValueFormatterWithTwoDecimalDigits(aWebServiceDecimalRepresentation: Double): String {
    // toPlainString avoids the exponent notation of Double.toString, so 1.0E-5 becomes "0.000010"
    // and can be split on its dot; NaN and the infinities keep their toString form.
    var aWebServiceDecimalRepresentation = if (aWebServiceDecimalRepresentation.isFinite()) aWebServiceDecimalRepresentation.toBigDecimal().toPlainString() else aWebServiceDecimalRepresentation.toString()

    val formatter = getDecimalFormat(
      "###,###.##", ' ', ',',
      2, 3
    )
    if (aWebServiceDecimalRepresentation != null && aWebServiceDecimalRepresentation != "") {
      val decimals = aWebServiceDecimalRepresentation.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()

      // The fraction is cut to two characters before formatting, so a third digit never reaches
      // the formatter's HALF_UP rounding.
      if (decimals.size == 2 && decimals[1].length > 2)
        aWebServiceDecimalRepresentation =
          decimals[0] + "." + decimals[1].substring(0, 2)
      aWebServiceDecimalRepresentation = formatter.format(aWebServiceDecimalRepresentation.toDouble())
    }

    if (aWebServiceDecimalRepresentation == null) {
      LogProvider.logger.e(TAG, "Error: failed to process number")
      return EMPTY_STRING
    }
    return aWebServiceDecimalRepresentation
  }

  /**
   * Handles screening and formatting for the string quotes formatters. Placeholders yield the
   * cci_nc text, text containing a letter comes back as is, and numbers go through
   * formatBigDecimal with the configured separators, where a space decimal separator becomes ','.
   * For example, "0.5" with 4 to 4 digits and ',' decimal gives "0,5000".
   */
  @JvmStatic
  fun quotesFormat(
    value: String?,
    decimalFormatter: String,
    minimumFractionDigits: Int,
    maximumFractionDigits: Int
  ): String {

    val ctx = ApplicationContextHolder.getInstance().applicationContext
    if (value != null
      && !value.equals(ctx.getString(R.string.cci_nc), ignoreCase = true)
      && !value.equals(EMPTY_STRING, ignoreCase = true) && !value.equals("na.", ignoreCase = true)
    ) {
      val decimal = if (Config.getInstance().quotesDecimalSeparator != ' ')
        Config.getInstance().quotesDecimalSeparator
      else
        ','

      val grouping = if (Config.getInstance().quotesThousandSeparator != ' ')
        Config.getInstance().quotesThousandSeparator
      else
        ' '
      if (!ALPHABETS_PATTERN.matcher(value).find()) {
        return formatBigDecimal(
          value.toBigDecimal(),
          grouping, decimal, decimalFormatter, minimumFractionDigits, maximumFractionDigits
        )
      }
      return value
    }
    return ctx.getString(R.string.cci_nc)
  }



  /**
   * Formats a quote string with exactly four fraction digits and then trims trailing zeros down to
   * no fewer than two, so with ',' as decimal, "2.5" becomes "2,5000" and then "2,50".
   */
  @JvmStatic
  fun quotesFormatter(quotes: String?): String {
    val quoteValue = quotesFormat(quotes, DFORMATTER_2DECIMAL, 4, 4)
    return formatStringZeros(quoteValue)
  }

  @JvmStatic
  @JvmOverloads
  fun quotesFormatter(
      decimal: BigDecimal?,
      decimalFormatter: String ="###,###.##",
      minimumFractionDigits: Int = 4,
      maximumFractionDigits: Int = 4
  ): String {

      val decimalSeparator  = if (Config.getInstance().quotesDecimalSeparator != ' ')
          Config.getInstance().quotesDecimalSeparator
      else
          ','

      val grouping = if (Config.getInstance().quotesThousandSeparator != ' ')
          Config.getInstance().quotesThousandSeparator
      else
          ' '

      val quoteValue = formatBigDecimal(decimal,
          grouping, decimalSeparator, decimalFormatter, minimumFractionDigits, maximumFractionDigits)
      return formatStringZeros(quoteValue)
  }

  /**
   * Works like the string quotesFormatter but with caller-chosen digit limits; formatStringZeros
   * still keeps at least two fraction digits, so min 0 turning "3" into "3" ends as "3,00".
   */
  @JvmStatic
  fun quotesFormatterWithLimit(quotes: String?, min: Int, max: Int): String {
    val quoteValue = quotesFormat(quotes, DFORMATTER_2DECIMAL, min, max)
    return formatStringZeros(quoteValue)
  }

  /**
   * Limit [decimal] part length with [limit]
   * And removes all ending zero's ignoring max limit
   *
   * e.g. removeEndingZerosWithLimit("33", 0) -> "33"
   *
   * removeEndingZerosWithLimit("0033000", 4) -> "0033"
   * removeEndingZerosWithLimit("130", 4) -> "130"
   *
   * removeEndingZerosWithLimit("780000", 2) -> "78"
   *
   * @param decimal Decimal value
   * @param limit Limit where to stop formatting.
   *
   * Ignoring ending decimals which are 0.
   */
  private fun removeEndingZerosWithLimit(decimal: String?, limit: Int): String {
    if (decimal == null) return "00"
    val decimalAsArray = IntArray(decimal.length)
    var stopAt = decimalAsArray.size - 1

    // A fraction no longer than the limit is returned untouched, zeros included, e.g. "30" with
    // limit 2.
    if (decimal.length <= limit) return decimal
    // An all-zero fraction longer than the limit collapses to "00".
    if (decimal.toInt() == 0) return "00"

    val result = StringBuilder()
    run {
      var i = decimal.length
      var process = true
      // Walks the digits from the right; the first nonzero digit found is the last digit kept.
      while (i >= 1) {
        decimalAsArray[i - 1] = decimal[i - 1].toString().toInt()
        if (decimalAsArray[i - 1] % 10 > 0 && process) {
          // stopAt counts the digits to keep, never fewer than limit: "3400" with limit 2 keeps
          // "34", and "120000" with limit 4 keeps "1200".
          stopAt = if (i <= limit) limit else i
          process = false
        }
        i--
      }
    }
    var i = 0
    while (i < stopAt) {
      result.append(decimalAsArray[i])
      i++
    }
    return result.toString()
  }

  /**
   * Applies the same screening as quotesFormat but allows zero to two fraction digits with no
   * padding. With '.' grouping and ',' decimal, "1234" gives "1.234" and "1234.567" gives
   * "1.234,57".
   */
  @JvmStatic
  fun quotesFormatterWithoutDecimal(value: String?): String {

    val ctx = ApplicationContextHolder.getInstance().applicationContext
    if (value != null
      && !value.equals(ctx.getString(R.string.cci_nc), ignoreCase = true)
      && !value.equals(EMPTY_STRING, ignoreCase = true) && !value.equals("na.", ignoreCase = true)
    ) {
      if (ALPHABETS_PATTERN.matcher(value).find()) return value

      val decimal = if (Config.getInstance().quotesDecimalSeparator != ' ')
        Config.getInstance().quotesDecimalSeparator
      else
        ','

      val grouping = if (Config.getInstance().quotesThousandSeparator != ' ')
        Config.getInstance().quotesThousandSeparator
      else
        ' '

      val decimalFormat: DecimalFormat =
        getDecimalFormat("###,###.##", grouping, decimal, 0, 2)
      return decimalFormat.format(value.toBigDecimal())
    }
    return ctx.getString(R.string.cci_nc)
  }

  /**
   * Formats through formatAll with the "###,###.####" pattern and four fixed digits, then trims as
   * quotesFormatter does, so with ',' decimal, "1.2" becomes "1,2000" and then "1,20".
   */
  @JvmStatic
  fun quotesStandardFormatter(quotes: String): String {
    val quoteValue = formatAll(quotes, DFORMATTER_4DECIMAL, 4, 4)
    return formatStringZeros(quoteValue)
  }

  /**
   * Takes the maximum fraction digits before the minimum and formats with space grouping and ','
   * decimals, so "1234.5" with 2 and 2 gives "1 234,50". Null or unparsable input is logged and
   * yields "n.a.".
   */
  @JvmStatic
  fun valueFormatter(value: String?, maxFractionDigits: Int, minFractionDigits: Int): String {
    try {
      val formatter: DecimalFormat = getDecimalFormat(
        DFORMATTER_2DECIMAL,
        ' ',
        ',',
        minimumFractionDigits = minFractionDigits,
        maximumFractionDigits = maxFractionDigits
      )
      return formatter.format(value!!.toDouble())
    } catch (e: Exception) {
      LogProvider.logger.e(TAG, "Error", e)
    }

    return NA
  }
}
