package com.melretix.cci.tx.ui.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

@SuppressLint("UseValueOf")
public class CurrencyFormatter {

	public static final String TAG = "CurrencyFormatter";

	/**
	 *
	 * Returns decimal formatted value
	 *
	 * @param value
	 * 		  string value
	 * @return decimal formatted string value
	 */
	public static String currencyDecimalFormatter(String value) {
		// Placeholder texts, empty and "0,00" become "0"; otherwise the decimal comma becomes a
		// dot, e.g. "12,5" gives "12.5". Thousand dots are left in place.
		if (value == null || value.equalsIgnoreCase("")
				|| value.equalsIgnoreCase(CCUtils.noDataNADOTAvailable())
				|| value.equalsIgnoreCase(CCUtils.noDataNAAvailable())
				|| value.equalsIgnoreCase(CCUtils.noDataAvailable())
				|| value.equalsIgnoreCase("0,00")) {
			value = "0";
		} else {
			if (value.contains(",")) {
				value = value.replace(",", ".");
			}
		}
		return value;
	}

	/**
	 *
	 * Returns currency symbol
	 *
	 * @param strCurrency
	 * 		  currency code
	 * @param context
	 * 		  application context
	 * @return currency symbol
	 */
	public static String getCurrencySymbol(String strCurrency, Context context) {
		String strCurrencySymbol;
		if (strCurrency != null) {
			if (strCurrency.equalsIgnoreCase("EUR")) {
				strCurrencySymbol = context.getResources().getString(
						R.string.CCITx_cci_core_EUR);
			} else if (strCurrency.equalsIgnoreCase("USD")) {
				strCurrencySymbol = context.getResources().getString(
						R.string.CCITx_cci_core_USD);
			} else if (strCurrency.equalsIgnoreCase("CHF")) {
				strCurrencySymbol = context.getResources().getString(
						R.string.CCITx_cci_core_CHF);
			} else if (strCurrency.equalsIgnoreCase("GBP")) {
				strCurrencySymbol = context.getResources().getString(
						R.string.CCITx_cci_core_GBP);
			} else if (strCurrency.equalsIgnoreCase("AUD")) {
				strCurrencySymbol = context.getResources().getString(
						R.string.CCITx_cci_core_AUD);
			} else if (strCurrency.equalsIgnoreCase("CAD")) {
				strCurrencySymbol = context.getResources().getString(
						R.string.CCITx_cci_core_CAD);
			} else if (strCurrency.equalsIgnoreCase("NZD")) {
				strCurrencySymbol = context.getResources().getString(
						R.string.CCITx_cci_core_NZD);
			} else if (strCurrency.equalsIgnoreCase("JPY")) {
				strCurrencySymbol = context.getResources().getString(
						R.string.CCITx_cci_core_JPY);
			} else {
				strCurrencySymbol = strCurrency;
			}
		} else {
			strCurrencySymbol = "";
		}

		return strCurrencySymbol;
	}



	/**
	 *
	 * Returns purchase price
	 *
	 * @param value
	 * 		  string value
	 * @return decimal value
	 */
	public static BigDecimal priceValueDeFormatterQuantity(String value) {
		BigDecimal aValue;

		// Parses German-style numbers: thousand dots are removed first, then the comma becomes the
		// decimal point, e.g. "1.234,56" gives 1234.56. The order matters, because swapping the
		// steps would delete the decimal point. Unparsable input gives zero.
		if (value == null || value.equalsIgnoreCase("")
				|| value.equalsIgnoreCase("n.a.")
				|| value.equalsIgnoreCase("0,00")) {
			aValue = BigDecimal.ZERO;
			return aValue;
		}

		if (value.contains(".")) {
			value = value.replace(".", "");
		}
		if (value.contains(",")) {
			value = value.replace(",", ".");
		}
		try {
			aValue = new BigDecimal(value);
		} catch (Exception e) {
			Logger.e(TAG, "error", e);
			aValue = BigDecimal.ZERO;
		}

		return aValue;
	}


	/**
	 *
	 * @param value
	 * 		  value to format
	 * @return BigDecimal value with .xx
	 */
	public static String priceValueFormatterWithTwoDecimalDigits(BigDecimal value) {
		if(value == null) {
			return "";
		}
		// The value is taken in plain notation, so the truncation below never sees exponent
		// notation such as "1.5E+3".
		String priceValue = value.toPlainString();
		DecimalFormatSymbols symbol = DecimalFormatSymbols.getInstance();
		symbol.setGroupingSeparator(' ');
		symbol.setDecimalSeparator(',');
		// Space groups thousands and a comma marks decimals, with two to four fraction digits,
		// e.g. 1234.5 gives "1 234,50".
		DecimalFormat dFormat = new DecimalFormat("###,###.##", symbol);
		dFormat.setMaximumFractionDigits(4);
		dFormat.setMinimumFractionDigits(2);

		if (!(priceValue.equals(""))) {
			/*
			 * Truncate to at most four decimal digits
			 */
			String[] parts = priceValue.split("\\.");
			if (parts.length == 2) {
				if (parts[1].length() > 4) {
					// Truncates instead of rounding to four digits before the Double conversion,
					// e.g. 1.23456 becomes 1.2345.
					priceValue = parts[0] + "." + parts[1].substring(0, 4);
				}
			}
			priceValue = dFormat.format(new Double(priceValue));

		}
		return priceValue;
	}

	public static String priceValueFormatterWithTwoDecimalDigits(String value) {
		if (value == null || value.equalsIgnoreCase("")
				|| value.equalsIgnoreCase(CCUtils.noDataNADOTAvailable())
				|| value.equalsIgnoreCase(CCUtils.noDataNAAvailable())
				|| value.equalsIgnoreCase(CCUtils.noDataAvailable())
				|| value.equalsIgnoreCase("0,00")) {
			value = "0";
		} else if (value.contains(",")) {
			value = value.replace(".", "").replace(",", ".");
		}
		// A decimal comma becomes a dot after thousand dots are removed, so "12,5" parses as 12.5.
		BigDecimal bigValue = new BigDecimal(value);
		return priceValueFormatterWithTwoDecimalDigits(bigValue);
	}

	/**
	 *
	 * Order Mask
	 *
	 * @param strPrice
	 * 		  string value
	 * @param maxDigit
	 *		  max decimal
	 * @param minDigits
	 * 		  min decimal
	 * @return decimally formatted value
	 */
	public static String priceValueFormatterWithTwoDecimalDigitsForOrderMask(String strPrice,
			int maxDigit, int minDigits) {
		String result = null;
		try {
			// German locale: dot for grouping and comma for decimals, e.g. 1234.5 with min 2 gives
			// "1.234,50". Digits are first truncated to four, then the formatter rounds to
			// maxDigit.
			NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMANY);
			nf.setMaximumFractionDigits(maxDigit);
			nf.setMinimumFractionDigits(minDigits);
			if (strPrice != null && !strPrice.equals("")) {
				/*
				 * Truncate to at most four decimal digits
				 */
				String[] tempStr = strPrice.split("\\.");
				if (tempStr.length == 2) {
					if (tempStr[1].length() > 4) {
						strPrice = tempStr[0] + "." + tempStr[1].substring(0, 4);
					}
				}
				strPrice = nf.format(new Double(strPrice));
			}
			result = strPrice;
		} catch (Exception e) {
			Logger.e(TAG, "Error", e);
			// Any failure, such as unparsable text, yields the "no data" label instead of an
			// exception.
			result = CCUtils.noDataAvailable();
		}
		return result;
	}

	/**
	 *
	 * Order Mask
	 *
	 * @param value
	 * 		  BigDecimal value
	 * @param maxDigit
	 *		  max decimal
	 * @param minDigits
	 * 		  min decimal
	 * @return decimal formatted string
	 */
	public static String priceValueFormatterWithTwoDecimalDigitsForOrderMask(BigDecimal value, int maxDigit, int minDigits) {
		if (value == null) {
			return "";
		}
		String priceValue = value.toPlainString();

		// The plain string form uses a dot, which matches the split on dot in the string overload.
		return priceValueFormatterWithTwoDecimalDigitsForOrderMask(priceValue, maxDigit, minDigits);
	}

	/**
	 *
	 * @param value
	 * 		  BigDecimal value
	 * @param maxDigit
	 *		  max decimal
	 * @param minDigits
	 * 		  min decimal
	 * @return decimally formatted string
	 */
	public static String priceValueFormatterWithTwoDecimalDigits(BigDecimal value, int maxDigit, int minDigits) {
		String result = null;
		if(value == null) {
			return "";
		}
		try {
			String strPrice = value.toPlainString();
			DecimalFormatSymbols symbol = DecimalFormatSymbols.getInstance();
			symbol.setGroupingSeparator(' ');
			symbol.setDecimalSeparator(',');
			DecimalFormat dFormat = new DecimalFormat("###,###.##", symbol);
			// Like the two-argument variant but with caller-set fraction limits; failures return
			// the "no data" label.
			dFormat.setMaximumFractionDigits(maxDigit);
			dFormat.setMinimumFractionDigits(minDigits);

			if (!(strPrice.equals(""))) {
				/*
				 * Truncate to at most four decimal digits
				 */
				String[] parts = strPrice.split("\\.");
				if (parts.length == 2) {
					if (parts[1].length() > 4) {
						strPrice = parts[0] + "." + parts[1].substring(0, 4);
					}
				}
				strPrice = dFormat.format(new Double(strPrice));

			}
			result = strPrice;
		} catch (Exception e) {
			Logger.e(TAG, "Error", e);
			result = CCUtils.noDataAvailable();
		}
		return result;
	}

	/**
	 *
	 * @param lastDealPrice
	 * 		  BigDecimal value
	 * @return double decimally formatted string
	 */
	public static String priceValueFormatterWithTwoDecimalDigitsForOrderMask(BigDecimal lastDealPrice) {
		if (lastDealPrice == null) {
			return "";
		}
		String priceValue = lastDealPrice.toPlainString();
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMANY);
		// Truncating to two digits first means the three-digit maximum is never reached, e.g.
		// 1.2399 gives "1,23".
		nf.setMaximumFractionDigits(3);
		nf.setMinimumFractionDigits(2);

		if (!(priceValue.equals(""))) {
			/*
			 * Truncate to at most two decimal digits
			 */
			String[] parts = priceValue.split("\\.");
			if (parts.length == 2) {
				if (parts[1].length() > 2) {
					priceValue = parts[0] + "." + parts[1].substring(0, 2);
				}
			}
			priceValue = nf.format(new Double(priceValue));

		}
		return priceValue;
	}

}
