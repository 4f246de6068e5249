/*
 * Input filter that accepts an edit only if the text it would produce parses as an amount and
 * stays within the separator, length and decimal limits. It returns "" to reject the edit and null
 * to keep it.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.talnora.fpl.bnpp.paylib.helper.AmountParser;

import timber.log.Timber;

/**
 * 1. Disallow non-numeric symbols
 * 2. Limit the total length of the text
 * 3. Prevent the user from entering a dot/comma when the text already consists a dot/comma
 * 4. Allow at most maxDecimalDigits digits after the dot/comma
 **/
public class DecimalInputFilter implements InputFilter {

    public final AmountParser validator;

    public final int maxIntegerDigits;

    public final int maxDecimalDigits;

    public DecimalInputFilter(AmountParser validator, int maxIntegerDigits, int maxDecimalDigits) {
        this.validator = validator;
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
    }

    /**
     * Returning null tells the InputFilter caller to accept the edit unchanged.
     */
    public static final CharSequence KEEP_TEXT = null;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate text is dest with the range dstart..dend replaced by the whole of source.
        StringBuilder builder = new StringBuilder(dest.toString());
        builder.replace(dstart, dend, source.toString());
        String text = builder.toString();

        try {
            validator.parse(text);
            boolean hasSeparatorBuffer = !(source.toString().indexOf(',') < 0 && source.toString().indexOf('.') < 0);
            // The replaced range is removed before checking, so typing over the existing separator
            // is still allowed.
            String keptDest = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
            boolean hasSeparatorBufferDest = !(keptDest.indexOf(',') < 0 && keptDest.indexOf('.') < 0);
            if (hasSeparatorBuffer && hasSeparatorBufferDest)
                return "";

            // This compares the length of the whole text, separator and decimals included; a
            // negative limit turns the check off.
            if (maxIntegerDigits >= 0 && text.length() > maxIntegerDigits)
                return "";

            int endIndex = text.length();
            if (text.indexOf(',') >= 0) endIndex = text.indexOf(',');
            else if (text.indexOf('.') >= 0) endIndex = text.indexOf('.');
            // Example: "12,345" gives endIndex 2 and 3 decimals, which is rejected when the limit
            // is 2; without a separator the count is -1.
            int decimalDigit = text.length() - endIndex - 1;
            if (maxDecimalDigits >= 0 && decimalDigit > maxDecimalDigits) return "";
            return KEEP_TEXT;
        } catch (NumberFormatException e) {
            Timber.d("%s is not a number", text);
            return "";
        }
    }

    public static InputFilter[] createFilters(AmountParser validator, int maxIntegerDigits, int maxDecimalDigits) {
        return new InputFilter[]{new DecimalInputFilter(validator, maxIntegerDigits, maxDecimalDigits)};
    }
}
