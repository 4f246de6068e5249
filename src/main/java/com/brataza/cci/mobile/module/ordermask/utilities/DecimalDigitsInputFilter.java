package com.brataza.cci.mobile.module.ordermask.utilities;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input filter that rejects an edit when the field's current text no longer fits the digit pattern
 * built from the two limits.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    public Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        if (digitsAfterZero == 0) {
            mPattern = Pattern.compile("(\\d{0," + (digitsBeforeZero) + "})?");
        } else {
            // Allows up to digitsBeforeZero-1 leading digits, then either a comma or a dot
            // followed by up to digitsAfterZero-1 digits; the empty alternatives also let a lone
            // comma or dot through.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+(((\\,[0-9]{0," + (digitsAfterZero - 1) + "})?)||((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?))||((\\,)?||(\\.)?)");
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Matching runs on dest, the text before this edit, so the inserted source is never
        // checked itself.
        Matcher matcher = mPattern.matcher(dest);
        // Returning an empty string drops the insertion, while null keeps it unchanged.
        if (!matcher.matches())
            return "";
        return null;
    }
}
