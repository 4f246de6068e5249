/*
 * Validates and formats the price and percentage text used by alerts. checkForProperFormat matches
 * input against a pattern built from the given separators. formatPrice deformats a European-style
 * number into a BigDecimal, chooses fraction digits from the alert type and the value's size, and
 * reformats the number with Formatter.formatAll. getQuotePercentageFormattedText does a similar
 * round trip for percentages, using getNumberOfDecimalPlaces to choose its digits.
 */
package com.brataza.cci.mobile.module.alert.helper;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;

import java.math.BigDecimal;

public class AlertFormatHelper {

	public static final String TAG = "com.brataza.cci.mobile.module.alert.helper.AlertFormatHelper";

	public static final int MIN_DECIMAL_POSITIONS = 0;
	public static final int MAX_DECIMAL_POSITIONS = 2;

	/**
	 * Checks if the target value to be set is properly formatted
	 * @return boolean
	 */
	public static boolean checkForProperFormat(String inputPrice, String groupingSeparator, String decimalSepator) {

		// (?!00+) rejects a leading double zero and (?!\sep) a leading grouping separator. Then
		// come 1 to 3 digits, optional groups of a separator and 3 digits, and an optional
		// fraction after either separator; with '.' for grouping and ',' for decimals, "1.234,5"
		// matches and "001" does not.
		String pattern = String.format("^(?!00+)(?=.{1,9}(\\%s|$)*)(?!\\%s)\\d{1,3}(\\%s?\\d{3})*((%s|%s)\\d*)?$",
				groupingSeparator, groupingSeparator, decimalSepator, groupingSeparator, decimalSepator);

		return inputPrice.matches(pattern);
	}

	/**
	 * Formats price for e.g. 2.1600 to 2.16 and 2 to 2
	 *
	 * @param price String
	 * @return String
	 */
	public static String formatPrice(String price, String alertType, String def) {

		String returnPrice = def;
		if (price != null) {
			String doublePrice = Formatter.deformatEuropeanNumber(price);

			try {
				BigDecimal bigDecimalPrice = new BigDecimal(doublePrice);
				// Despite its name, signum is the comparison with 1, not the sign: 2.5 gives 1,
				// while 1 gives 0 and 0.8 gives -1, so both of those take the inferior branch.
				int signum = bigDecimalPrice.compareTo(new BigDecimal(1));

				// PRICE alerts keep a maximum of 2 and a minimum of 4; other types take both
				// counts from Config, using the superior setting above 1 and the inferior setting
				// otherwise.
				int maximumFractionDigits = MAX_DECIMAL_POSITIONS;
				int minimumFractionDigits = 4;
				if (!alertType.equals("PRICE")) {
					if (signum > 0) {
						minimumFractionDigits = Config.getInstance()
								.getDecimalPointsForAlertTargetQuoteSuperior();
					} else {
						minimumFractionDigits = Config.getInstance()
								.getDecimalPointsForAlertTargetQuoteInferior();
					}
					maximumFractionDigits = minimumFractionDigits;
				}

				//Dont want .0 dezimal values
				if (getDecimalPart(bigDecimalPrice).compareTo(BigDecimal.ZERO) == 0) {
					minimumFractionDigits = 0;
					maximumFractionDigits = 0;
				}

				returnPrice = Formatter.formatAll(doublePrice, "###,###.####",
						maximumFractionDigits, minimumFractionDigits);
			} catch (NumberFormatException e) {
				LogProvider.logger.e(TAG, "Error while calling formatAll method", e);
			}
		} else {
			LogProvider.logger.e(TAG, "formatPrice: price null");
		}

		return returnPrice;
	}

	public static BigDecimal getDecimalPart(BigDecimal bigDecimalPrice) {
		return bigDecimalPrice.remainder(BigDecimal.ONE);
	}

	public static int getNumberOfDecimalPlaces(BigDecimal bigDecimal) {
		// Trailing zeros are stripped before counting: 2.1600 becomes 2.16 and gives 2, and 5.00
		// becomes 5 and gives 0. toPlainString keeps 100 (stored as 1E+2 after stripping) as
		// "100", with no exponent.
		String string = bigDecimal.stripTrailingZeros().toPlainString();
		int index = string.indexOf(".");
		return index < 0 ? 0 : string.length() - index - 1;
	}

	public static String getQuotePercentageFormattedText(String quoteVariationPercentage, String defaultValue, String percentageSymbol) {
		if (quoteVariationPercentage != null && !quoteVariationPercentage.isEmpty()) {
			try {
				BigDecimal bigDecimal = com.melretix.cci.mobile.module.core.formatter.Formatter.priceValueDeFormatter(quoteVariationPercentage);
				// The last argument is 2 only when the value has exactly one decimal place (1.5
				// gives 2), and 0 otherwise (1.25 or 3).
				return com.melretix.cci.mobile.module.core.formatter.Formatter.priceValueFormatter(bigDecimal, MAX_DECIMAL_POSITIONS,
						getNumberOfDecimalPlaces(bigDecimal) == 1 ? MAX_DECIMAL_POSITIONS : MIN_DECIMAL_POSITIONS) + percentageSymbol;
			} catch (NumberFormatException e) {
				LogProvider.logger.e(TAG, "Error parsing quote percentage variation", e);
			}
		}
		// Null, empty or unparseable input all return defaultValue.
		return defaultValue;
	}
}
