package com.brataza.cci.mobile.module.ordermask.utilities;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input filter that rejects an edit when the field's text after the edit would not fit the digit pattern
 * built from the two limits.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    public Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        if (digitsAfterZero == 0) {
            mPattern = Pattern.compile("(\\d{0," + (digitsBeforeZero) + "})?");
        } else {
            // Allows up to digitsBeforeZero leading digits, then either a comma or a dot
            // followed by up to digitsAfterZero digits; the empty alternatives also let a lone
            // comma or dot through.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+(((\\,[0-9]{0," + (digitsAfterZero) + "})?)||((\\.[0-9]{0," + (digitsAfterZero) + "})?))||((\\,)?||(\\.)?)");
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Matching runs on the text as it would be after this edit, with the inserted source
        // placed into dest.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        Matcher matcher = mPattern.matcher(result);
        // Returning an empty string drops the insertion, while null keeps it unchanged.
        if (!matcher.matches())
            return "";
        return null;
    }
}
