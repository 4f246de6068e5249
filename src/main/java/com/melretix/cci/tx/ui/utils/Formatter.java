/*
 * Static helpers that turn numeric strings into display text for quotes, prices and percentages,
 * and turn display text back into numbers. Most formatters follow one path. Null, empty, "na." or
 * the app's localized not-available string returns that localized string. Text containing a Latin
 * letter comes back unchanged. Anything else is parsed as a BigDecimal and run through a
 * DecimalFormat. The separators are either read from Config on each call or fixed to a space for
 * grouping and a comma for decimals. Several helpers then trim trailing fraction zeros from
 * already formatted text. The deformatters reverse the formatting into a BigDecimal or a double.
 */
package com.melretix.cci.tx.ui.utils;

import android.annotation.SuppressLint;

import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class Formatter.
 */
@SuppressLint("UseValueOf")
public class Formatter {

    public static final String TAG = Formatter.class.getName();
    public static final String SPACE = " ";
    /**
     * editTextNumberDeformatter uses this comma as the decimal mark that it replaces with a dot
     * before parsing.
     */
    public static final String GROUPING_SEPERATOR = ",";
    public static final String DECIMAL_SEPERATOR = ".";

    /**
     * Pattern with up to two decimal digits.
     */
    public static final String DFORMATTER_2DECIMAL = "###,###.##";

    /**
     * Pattern with up to four decimal digits.
     */
    public static final String DFORMATTER_4DECIMAL = "###,###.####";

    /**
     * Pattern with up to five decimal digits.
     */
    public static final String DFORMATTER_5DECIMAL = "###,###.#####";

    /**
     * Pattern with exactly two decimal digits.
     */
    public static final String DFORMATTER_2ZERO = "#0.00";

    public static final String DOT_DECIMAL_SEPARATOR = ".";

    public static final String COMMA_DECIMAL_SEPARATOR = ",";

    /**
     * Zero written with a comma decimal mark. priceValueDeFormatterDouble maps it straight to 0,
     * and perChangeValueWithoutArrowFormatter falls back to it.
     */
    public static final String COMMA_FORMATTED_ZERO_VALUE = "0,00";

    /**
     * The na.
     */
    public static final String NA = "n.a.";
    /**
     * Whole-string regexes for editTextNumberDeformatter: digits, then optionally a comma (dot in
     * the next one) and more digits. There is no sign and no grouping, so "1,5" and "12." match
     * but "-1" and "1.000,5" do not.
     */
    public static final String COMMA_BASED_NUMBER_FORMAT = "(\\d)+(,(\\d)*)?";
    public static final String DOT_BASED_NUMBER_FORMAT = "(\\d)+(\\.(\\d)*)?";
    /**
     * Upper bound applied to the result of getDecimalCount.
     */
    public static final int MAX_DECIMAL_COUNT = 5;

    /**
     * Formats a number string with the configured quote separators.
     *
     * @param value                 the value to format
     * @param formatter             the decimal format pattern
     * @param minimumFractionDigits the minimum fraction digits
     * @param maximumFractionDigits the maximum fraction digits
     * @return the formatted value
     */
    public static String formatAll(final String value, final String formatter, final int minimumFractionDigits,
            final int maximumFractionDigits) {
        String resultStr = "";
        char groupingSeperator = ' ', decimalSeperator = ' ';

        // Absent values short-circuit: null, "", "na." (in any case) or the localized
        // not-available text itself all return the localized not-available string.
        if (value == null || value.equalsIgnoreCase(ApplicationContextHolder.getInstance().getApplicationContext().getString(
                R.string.CCITx_cci_nc)) || value.equalsIgnoreCase("") || value.equalsIgnoreCase("na.")) {
            resultStr = ApplicationContextHolder.getInstance().getApplicationContext()
                    .getString(R.string.CCITx_cci_nc);
            return resultStr;
        }

        // Separators are read from Config on every call, so a changed setting applies to the next
        // format.
        groupingSeperator = Config.getInstance().getQuotesThousandSeparator();
        decimalSeperator = Config.getInstance().getQuotesDecimalSeparator();

        // A Latin letter marks text that is not a plain number, and such text is returned
        // untouched. Other malformed text, such as "1,5", reaches new BigDecimal and throws
        // NumberFormatException.
        final Pattern p = Pattern.compile("[a-zA-Z]");// To find Alphabets
        final Matcher m = p.matcher(value);// Match the input string with above
                                         // pattern
        if (m.find()) {
            return value;
        }

        else {
            final DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
            dfs.setGroupingSeparator(groupingSeperator);
            dfs.setDecimalSeparator(decimalSeperator);

            // BigDecimal keeps the input's exact decimal digits. DecimalFormat then rounds them to
            // maximumFractionDigits, using its default HALF_EVEN mode.
            final BigDecimal bd = new BigDecimal(value);
            final DecimalFormat df = new DecimalFormat(formatter, dfs);
            df.setMinimumFractionDigits(minimumFractionDigits);
            df.setMaximumFractionDigits(maximumFractionDigits);
            resultStr = df.format(bd);
        }

        // if the value comes with left zero - adding 0 before decimal points
        if (resultStr.startsWith(String.valueOf(decimalSeperator))) {
            resultStr = "0" + resultStr;
        }

        return resultStr;
    }

    /**
     * Format str zeros.
     *
     * @param nowFormattedValue the now formatted value
     * @return the string
     */
    public static String formatStringZeros(final String nowFormattedValue) {

        // Splits on the configured quotes decimal separator, which formatAll used for the value.
        final String decimalSeperator = String.valueOf(Config.getInstance().getQuotesDecimalSeparator());
        // Pattern.quote keeps a "." separator from acting as a regex wildcard in split.
        final String[] splitStrings = nowFormattedValue.split(Pattern.quote(decimalSeperator));
        String tempDecimalString = "";

        // With exactly one separator, the fraction is trimmed but keeps at least two digits.
        // Example: "1.234500" gives the fraction "234500", which becomes "2345", so the result is
        // "1.2345".
        if (splitStrings != null && splitStrings.length == 2) {
            tempDecimalString = removeEndingZerosWithLimit(splitStrings[1], 2);
        }

        // With no fraction found, "00" is appended, so "12" becomes "12.00" (using the configured
        // mark).
        if (tempDecimalString.isEmpty()) {
            tempDecimalString = "00";
        }

        final StringBuilder sb = new StringBuilder();

        sb.append(splitStrings[0]).append(decimalSeperator).append(tempDecimalString);
        return sb.toString();

    }

    /**
     * Gets the decimal count.
     *
     * @param decimalData the decimal data
     * @return the decimal count
     */
    public static int getDecimalCount(String decimalData) {

        BigDecimal bigDecimalValue = null;
        int decimalCount = 0;

        if (decimalData != null) {
            // Commas become dots, so "1,25" and "1.25" reach the same BigDecimal. Text with
            // neither mark skips parsing and returns 0.
            if (decimalData.contains(",")) {
                decimalData = decimalData.replace(",", DOT_DECIMAL_SEPARATOR);
            }
            if (decimalData.contains(DOT_DECIMAL_SEPARATOR)) {
                bigDecimalValue = new BigDecimal(decimalData);
                decimalCount = CCUtils.getDecimalCount(bigDecimalValue);
            }

            // Cap the count at MAX_DECIMAL_COUNT
            if (decimalCount > MAX_DECIMAL_COUNT) {
                decimalCount = MAX_DECIMAL_COUNT;
            }
        }
        return decimalCount;
    }

    /**
     * Change decimal seperator to local.
     *
     * @param defaultText the default text
     * @return the string
     */
    public static String changeDecimalSeperatorToLocal(final String defaultText) {

        // Replaces every dot, not just the first, with the configured decimal mark. For example,
        // "1.5" becomes "1,5" when the mark is a comma. Null input yields "".
        return defaultText != null ? defaultText
                .replace(DOT_DECIMAL_SEPARATOR, Character.toString(Config.getInstance().getQuotesDecimalSeparator())) : "";
    }

    /**
     * Accepts only unsigned digits with at most one comma or dot decimal mark and returns the
     * exact BigDecimal. For example, "12,50" matches the comma form, becomes "12.50" and yields
     * 12.50. Null, empty and every other shape fall through to the single throw at the end.
     */
    public static BigDecimal editTextNumberDeformatter(final String podValue) throws NumberFormatException {
        String errorMessage = null;

        if (podValue == null || podValue.isEmpty()) {
            errorMessage = "String param is " + (podValue == null ? "null" : "emtpy");
        }

        else if (podValue.matches(COMMA_BASED_NUMBER_FORMAT)) {
            final String pivot = podValue.replace(GROUPING_SEPERATOR, DOT_DECIMAL_SEPARATOR);
            return new BigDecimal(pivot);
        }

        else if (podValue.matches(DOT_BASED_NUMBER_FORMAT)) {
            return new BigDecimal(podValue);
        }

        else {
            errorMessage = "incorrect number format in string: " + podValue;
        }

        // Both error branches end here, and the message names which case failed.
        throw new NumberFormatException(errorMessage);
    }

    /**
     * Percentage value formatter with two decimal digits.
     *
     * @param stringValue the string value
     * @return the string
     */
    public static String percentageValueFormatterWithTwoDecimalDigits(String stringValue) {

        // Space grouping and a comma decimal mark are fixed here, regardless of Config.
        final DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
        dfs.setGroupingSeparator(' ');
        dfs.setDecimalSeparator(',');

        final DecimalFormat df = new DecimalFormat(DFORMATTER_2DECIMAL, dfs);
        df.setMaximumFractionDigits(3);
        df.setMinimumFractionDigits(2);

        if (stringValue != null && !stringValue.equals("")) {
            // Fraction digits past the second are cut, not rounded, before formatting. Example:
            // "12.3456" becomes "12.34", which formats as "12,34", and "1234.5" formats as "1
            // 234,50".
            final String[] valueStr = stringValue.split("\\.");
            String tempStr = "";
            if (valueStr.length == 2) {
                final int stringLength = valueStr[1].length();
                if (stringLength > 2) {
                    tempStr = valueStr[1].substring(0, 2);
                    stringValue = valueStr[0] + "." + tempStr;
                }
            }
            // Double.valueOf throws NumberFormatException for text that is not a number. Null or
            // empty input skips this step and is returned as given.
            stringValue = df.format(Double.valueOf(stringValue));
        }
        return stringValue;
    }

    /**
     * Formats a percentage change with two decimal digits and a comma separator.
     *
     * @param perChange the per change
     * @return the string
     */
    public static String perChangeValueWithoutArrowFormatter(final float perChange) {
        // DFORMATTER_2ZERO always prints two decimals and at least one integer digit. The dot is
        // then swapped for a comma, so 3.456f becomes "3.46" and then "3,46". If the default
        // locale already uses a comma, the swap changes nothing.
        final DecimalFormat df = new DecimalFormat(DFORMATTER_2ZERO);
        String stringInLocalFormate = df.format(perChange);

        if (stringInLocalFormate != null) {
            stringInLocalFormate = stringInLocalFormate.replace(DOT_DECIMAL_SEPARATOR, COMMA_DECIMAL_SEPARATOR);
        } else {
            stringInLocalFormate = COMMA_FORMATTED_ZERO_VALUE;
        }

        return stringInLocalFormate;
    }

    /**
     * Price value de formatter double.
     *
     * @param priceValue the price value
     * @return the double
     */
    public static double priceValueDeFormatterDouble(String priceValue) {

        // Empty, "n.a." and "0,00" return 0 at once. Text that fails to parse below also returns
        // 0, so a failed parse and zero look the same to callers.
        if (priceValue == null || priceValue.equalsIgnoreCase("") || priceValue.equalsIgnoreCase(NA)
                || priceValue.equalsIgnoreCase(COMMA_FORMATTED_ZERO_VALUE)) {
            return 0;
        }

        final String thousandSeperator = String.valueOf(Config.getInstance().getQuotesThousandSeparator());

        // The configured thousands mark is stripped unless it is a dot, because a dot stays as the
        // decimal point for parsing. Example: with a space as the mark, "1 234,56" becomes
        // "1234,56".
        if (!thousandSeperator.equalsIgnoreCase(DOT_DECIMAL_SEPARATOR)) {
            if (priceValue.contains(thousandSeperator)) {
                priceValue = priceValue.replace(thousandSeperator, "");
            }
        }

        // Comma decimal marks become dots so that Double.parseDouble accepts them: "1234,56"
        // parses as 1234.56.
        if (priceValue.contains(COMMA_DECIMAL_SEPARATOR)) {
            priceValue = priceValue.replace(COMMA_DECIMAL_SEPARATOR, DOT_DECIMAL_SEPARATOR);
        }

        // Any spaces still left are removed, for example grouping spaces when a different
        // thousands mark is configured.
        if (priceValue.contains(SPACE)) {
            priceValue = priceValue.replaceAll(SPACE, "");
        }

        try {
            return Double.parseDouble(priceValue);
        } catch (final NumberFormatException ne) {
            Logger.e(TAG, "priceValueDeFormatterDouble: NumberFormatException while de-formatting value :" + priceValue);
        }

        return 0;
    }

    /**
     * Formats a number string with the configured quote separators, falling back to a comma as decimal
     * separator and a space as grouping separator.
     *
     * @param value                 the value to format
     * @param formatter             the decimal format pattern
     * @param minimumFractionDigits the minimum fraction digits
     * @param maximumFractionDigits the maximum fraction digits
     * @return the formatted value
     */
    public static String quotesFormat(final String value, final String formatter, final int minimumFractionDigits,
            final int maximumFractionDigits) {
        String resultStr = "";
        char groupingSeperator, decimalSeperator;
        groupingSeperator = decimalSeperator = ' ';
        if (value == null || value.equalsIgnoreCase(ApplicationContextHolder.getInstance().getApplicationContext().getString(
                R.string.CCITx_cci_nc)) || value.equalsIgnoreCase("") || value.equalsIgnoreCase("na.")) {
            resultStr = ApplicationContextHolder.getInstance().getApplicationContext()
                    .getString(R.string.CCITx_cci_nc);
            return resultStr;
        }
        // A space in Config counts as not set. The decimal mark then falls back to a comma. The
        // grouping fallback is also a space, so the configured grouping value is used either way.
        decimalSeperator = Config.getInstance().getQuotesDecimalSeparator() != ' ' ? Config.getInstance()
                .getQuotesDecimalSeparator() : ',';
        groupingSeperator = Config.getInstance().getQuotesThousandSeparator() != ' ' ? Config.getInstance()
                .getQuotesThousandSeparator() : ' ';

        final Pattern p = Pattern.compile("[a-zA-Z]");
        final Matcher m = p.matcher(value);
        // The letter check, parsing and leading-zero fix match formatAll; only the separator
        // fallback differs.
        if (m.find()) {
            return value;
        } else {

            final DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
            dfs.setGroupingSeparator(groupingSeperator);
            dfs.setDecimalSeparator(decimalSeperator);

            final BigDecimal bd = new BigDecimal(value);
            final DecimalFormat df = new DecimalFormat(formatter, dfs);
            df.setMinimumFractionDigits(minimumFractionDigits);
            df.setMaximumFractionDigits(maximumFractionDigits);
            resultStr = df.format(bd);
        }

        // if the value comes with left zero - adding 0 before decimal points
        if (resultStr.startsWith(String.valueOf(decimalSeperator))) {
            resultStr = "0" + resultStr;
        }

        return resultStr;

    }

    /**
     * Quotes standard formatter. ex- 0.012300 => 0,0123.
     *
     * @param quoteNow the quote now
     * @return the string
     */
    public static String quotesStandardFormatter(final String quoteNow) {
        // An empty pattern with exactly four fraction digits is used here. When the configured
        // mark is a comma, 0.012300 comes back as "0,0123" and 1.5 as "1,5000". formatStringZeros
        // then trims zeros past the second fraction digit, giving "0,0123" and "1,50".
        final String quoteValue = formatAll(quoteNow, "", 4, 4);
        // Results containing a letter, such as input that formatAll passed through unchanged, skip
        // the zero trimming.
        if (Pattern.compile("[a-zA-Z]").matcher(quoteValue).find()) {
            return quoteValue;
        }
        return formatStringZeros(quoteValue);
    }

    /**
     * Price formatter with four decimal digits.
     *
     * @param priceValue the price value
     * @return the string
     */
    public static String priceFormatterWithFourDecimal(String priceValue) {

        String resultStr = "";
        char groupingSeperator, decimalSeperator;
        groupingSeperator = decimalSeperator = ' ';
        if (priceValue == null || priceValue.equalsIgnoreCase(ApplicationContextHolder.getInstance()
                .getApplicationContext().getString(R.string.CCITx_cci_nc)) || priceValue.equalsIgnoreCase("")
                || priceValue.equalsIgnoreCase("na.")) {
            resultStr = ApplicationContextHolder.getInstance().getApplicationContext()
                    .getString(R.string.CCITx_cci_nc);
            return resultStr;
        }
        // Unlike formatAll, the separators are fixed to space grouping and a comma decimal mark,
        // and Config is not read.
        groupingSeperator = ' ';
        decimalSeperator = ',';
        final Pattern p = Pattern.compile("[a-zA-Z]");
        final Matcher m = p.matcher(priceValue);
        if (m.find()) {
            return priceValue;
        } else {

            final DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
            dfs.setGroupingSeparator(groupingSeperator);
            dfs.setDecimalSeparator(decimalSeperator);

            final BigDecimal bd = new BigDecimal(priceValue);
            final DecimalFormat df = new DecimalFormat(DFORMATTER_4DECIMAL, dfs);
            // Only the minimum is set here. The pattern's maximum is also four, so the output
            // always has exactly four fraction digits: "1234.5" becomes "1 234,5000".
            df.setMinimumFractionDigits(4);
            resultStr = df.format(bd);
        }
        return resultStr;
    }

    /**
     * String formatter.
     *
     * @param value           the value
     * @param maxFraction     the max fraction
     * @param minFractionSize the min fraction size
     * @return the string
     */
    public static String stringFormatter(final String value, final int maxFraction, final int minFractionSize) {
        String resultStr = "";
        char groupingSeperator, decimalSeperator;
        groupingSeperator = decimalSeperator = ' ';
        if (value == null || value.equalsIgnoreCase(ApplicationContextHolder.getInstance().getApplicationContext().getString(
                R.string.CCITx_cci_nc)) || value.equalsIgnoreCase("") || value.equalsIgnoreCase("na.")) {
            resultStr = ApplicationContextHolder.getInstance().getApplicationContext()
                    .getString(R.string.CCITx_cci_nc);
            return resultStr;
        } else {
            // Separators are fixed to space grouping and a comma decimal mark, and Config is not
            // read.
            groupingSeperator = ' ';
            decimalSeperator = ',';
        }
        final Pattern p = Pattern.compile("[a-zA-Z]");
        final Matcher m = p.matcher(value);
        if (m.find()) {
            resultStr = value;
        } else {

            final DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
            dfs.setGroupingSeparator(groupingSeperator);
            dfs.setDecimalSeparator(decimalSeperator);
            final BigDecimal bd = new BigDecimal(value);
            final DecimalFormat df = new DecimalFormat(DFORMATTER_2DECIMAL, dfs);
            // The minimum is set after the maximum, and DecimalFormat raises the maximum when the
            // minimum exceeds it. So with maxFraction 2 and minFractionSize 3, three digits are
            // printed.
            df.setMaximumFractionDigits(maxFraction);
            df.setMinimumFractionDigits(minFractionSize);
            resultStr = df.format(bd);
        }
        return resultStr;
    }

    /**
     * String formatter
     *
     * @param value       the value
     * @param maxFraction the max fraction
     * @param minFraction the min fraction size
     * @return the string
     */
    public static String stringFormatterWithoutTrialingZeros(final String value, final int maxFraction, final int minFraction,
            final boolean nullValueSet) {
        // Delegates with grouping turned on.
        return stringFormatterWithoutTrialingZeros(value, maxFraction, minFraction, nullValueSet, true);
    }

    /**
     * @param value         the value
     * @param maxFraction   the max fraction
     * @param minFraction   the min fraction size
     * @param nullValueSet  true to append ",00" when the decimal part is zero
     * @param groupingUsed  true if using grouping, otherwise false
     * @return the string
     */
    public static String stringFormatterWithoutTrialingZeros(final String value, final int maxFraction, final int minFraction,
            final boolean nullValueSet, final boolean groupingUsed) {
        String resultStr = "";
        char groupingSeperator, decimalSeperator;
        groupingSeperator = decimalSeperator = ' ';
        if (value == null || value.equalsIgnoreCase(ApplicationContextHolder.getInstance().getApplicationContext().getString(
                R.string.CCITx_cci_nc)) || value.equalsIgnoreCase("") || value.equalsIgnoreCase("na.")) {
            resultStr = ApplicationContextHolder.getInstance().getApplicationContext()
                    .getString(R.string.CCITx_cci_nc);
            return resultStr;
        } else {
            groupingSeperator = ' ';
            decimalSeperator = ',';
        }
        final Pattern p = Pattern.compile("[a-zA-Z]");
        final Matcher m = p.matcher(value);
        if (m.find()) {
            resultStr = value;
        } else {

            final DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
            dfs.setGroupingSeparator(groupingSeperator);
            dfs.setDecimalSeparator(decimalSeperator);
            final BigDecimal bigDecimalValue = new BigDecimal(value);

            final DecimalFormat df = new DecimalFormat(DFORMATTER_2DECIMAL, dfs);
            // With groupingUsed false, 1234.5 prints as "1234,5" instead of "1 234,5".
            df.setGroupingUsed(groupingUsed);
            df.setMaximumFractionDigits(maxFraction);
            df.setMinimumFractionDigits(minFraction);
            resultStr = df.format(bigDecimalValue);

            final String returnStr = resultStr;
            String[] splitedStr;
            // Splitting on the comma decimal mark separates the integer and fraction parts;
            // grouping spaces stay in the integer part.
            splitedStr = returnStr.split(",");
            if (splitedStr.length > 0) {
                String beforeDecimalPart = splitedStr[0];
                String afterDecimalPart = "";
                String tempAfterDecimalPart = "";
                int prefixZeroes = 0;

                if ((splitedStr.length == 2)) {
                    afterDecimalPart = splitedStr[1];
                    // Leading fraction zeros are counted because the int conversion below drops
                    // them ("05" parses to 5), and they are put back afterwards.
                    if (afterDecimalPart.startsWith("0")) {
                        for (int i = 0; i < afterDecimalPart.length() && afterDecimalPart.charAt(i) == '0'; i++) {
                            prefixZeroes++;
                        }
                    }
                    // A fraction of ten or more digits can exceed the int range, in which case
                    // Integer.parseInt throws NumberFormatException.
                    final int decimalPart = Integer.parseInt(afterDecimalPart);
                    // Example with minFraction 4: "1.05" formats as "1,0500". The fraction "0500"
                    // has one leading zero and parses to 500. removeEndingZeros gives "5", the
                    // zero is put back as "05", and the result is "1,05".
                    tempAfterDecimalPart = removeEndingZeros(decimalPart);

                    if (tempAfterDecimalPart != null && !tempAfterDecimalPart.isEmpty()) {
                        if (prefixZeroes > 0 && decimalPart > 0) {
                            for (int i = 0; i < prefixZeroes; i++) {
                                tempAfterDecimalPart = "0" + tempAfterDecimalPart;
                            }
                        }
                        // A single remaining digit is padded to two: "1,5000" gives the fraction
                        // 5000, then "5", then "1,50".
                        if (tempAfterDecimalPart.length() == 1) {
                            tempAfterDecimalPart = tempAfterDecimalPart + "0";
                        }
                        resultStr = beforeDecimalPart + "," + tempAfterDecimalPart;

                    } else {
                        // An all-zero fraction leaves an empty string, so "3,00" becomes "3",
                        // unless nullValueSet asks to keep "3,00".
                        resultStr = beforeDecimalPart;
                        if (decimalPart == 0 && nullValueSet) {
                            resultStr = beforeDecimalPart + "," + "00";
                        }
                    }
                } else {
                    // No comma in the output means there is no fraction to trim.
                    resultStr = beforeDecimalPart;
                }
            }
        }
        return resultStr;
    }

    /**
     * Removes the ending zeros.
     *
     * @param number the number
     * @return the string
     */
    public static String removeEndingZeros(final int number) {
        // Drops trailing zeros from a positive int by dividing by 10 until the last digit is
        // non-zero, so 1200 becomes "12". Zero and negative numbers yield "", which callers read
        // as an empty fraction.
        String trimmedValue = "";
        String intermediateStr = "";
        int temp = number;

        if (temp > 0) {
            intermediateStr = String.valueOf(temp);
            final int length = intermediateStr.length();
            int modValue = 0;
            for (int i = 0; i < length; i++) {
                modValue = temp % 10;
                if (modValue > 0) {
                    trimmedValue = String.valueOf(temp);
                    break;
                }
                temp = temp / 10;

            }
        }
        return trimmedValue;
    }

    /**
     * Trims trailing zeros from a digit string but keeps at least limit digits: ("234500", 2)
     * gives "2345" and ("5000", 2) gives "50". Strings no longer than limit come back unchanged.
     * An all-zero string longer than limit yields "00". Integer.parseInt throws
     * NumberFormatException for non-digit characters or values beyond the int range.
     */
    public static String removeEndingZerosWithLimit(final String digits, final int limit) {
        int[] intArray = new int[digits.length()];
        int arrayLength = intArray.length;

        boolean foundNoneZero = true;
        int endLimit = arrayLength - 1;

        if (digits.length() <= limit) {
            return digits;

        } else if (Integer.parseInt(digits) == 0) {
            return "00";
        }

        final StringBuilder stringBuilder = new StringBuilder();

        // Scanning right to left, the first non-zero digit fixes endLimit at its 1-based position.
        // If that position lies within the first limit digits, endLimit is raised to limit. The
        // same loop also stores every digit into intArray.
        for (int i = digits.length(); i > 0; i--) {
            intArray[i - 1] = Integer.parseInt(String.valueOf(digits.charAt(i - 1)));

            if ((intArray[i - 1] % 10 > 0) && foundNoneZero) {
                endLimit = i <= limit ? limit : i;
                foundNoneZero = false;
            }
        }

        // Copying only the first endLimit digits drops the trailing zeros.
        for (int i = 0; i < endLimit; i++) {
            stringBuilder.append(intArray[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * String formatter with at least two decimal digits.
     *
     * @param value the value
     * @return the string
     */
    public static String stringFormatter(final String value) {
        String resultStr = "";
        char groupingSeperator, decimalSeperator;
        groupingSeperator = decimalSeperator = ' ';
        if (value == null || value.equalsIgnoreCase(ApplicationContextHolder.getInstance().getApplicationContext().getString(
                R.string.CCITx_cci_nc)) || value.equalsIgnoreCase("") || value.equalsIgnoreCase("na.")) {
            resultStr = ApplicationContextHolder.getInstance().getApplicationContext()
                    .getString(R.string.CCITx_cci_nc);
            return resultStr;
        } else {
            groupingSeperator = ' ';
            decimalSeperator = ',';
        }
        final Pattern p = Pattern.compile("[a-zA-Z]");
        final Matcher m = p.matcher(value);
        if (m.find()) {
            resultStr = value;
        } else {

            final DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
            dfs.setGroupingSeparator(groupingSeperator);
            dfs.setDecimalSeparator(decimalSeperator);
            final BigDecimal bd = new BigDecimal(value);
            final DecimalFormat df = new DecimalFormat(DFORMATTER_2DECIMAL, dfs);
            // At least two fraction digits and, from the pattern, at most two: "1234.567" becomes
            // "1 234,57" and "5" becomes "5,00".
            df.setMinimumFractionDigits(2);
            resultStr = df.format(bd);
        }
        return resultStr;
    }
}
