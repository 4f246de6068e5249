/*
 * Reduces text to a restricted ASCII set, both for finished strings and, through AsciiInputFilter,
 * for characters as they are typed into an Android text field. The static helpers build on
 * stripNonAscii, which decomposes accented letters and then drops every non-ASCII character.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.Normalizer;
import java.util.Locale;

public final class TextNormalizer {

    public static String stripNonAscii(CharSequence s) {
        String normalized = Normalizer.normalize(s, Normalizer.Form.NFD);
        // After NFD, "é" is "e" plus a combining accent, so removing non-ASCII keeps the base
        // letter; characters with no ASCII base, such as "€", vanish entirely.
        return normalized.replaceAll("[^\\p{ASCII}]", "");
    }

    public static String stripUnsupportedChars(CharSequence s) {
        String unformattedText = stripNonAscii(s);
        // Keeps letters, digits, space and / - ? : ( ) . , ' +, so "Café #1" becomes "Cafe 1".
        return unformattedText.replaceAll("[^a-zA-Z0-9 /\\-?:().,'+]+", "");
    }

    public static String normalizeLowerCase(CharSequence s) {
        return stripNonAscii(s).toLowerCase(Locale.getDefault());
    }

    public static class AsciiInputFilter implements InputFilter {

        /**
         * Uses the same character class as stripUnsupportedChars but without the NFD step, so an
         * accented letter typed here is rejected rather than converted.
         */
        public final boolean isAllowedChar(char c) {
            String charStr = String.valueOf(c);
            String bisFilter = "[^a-zA-Z0-9 /\\-?:().,'+]+";
            return !charStr.matches(bisFilter);
        }

        @Override
        public CharSequence filter(CharSequence source,
                                   int start, int end,
                                   Spanned dst, int dstart, int dend) {

            StringBuilder sb = new StringBuilder(end - start);
            boolean modified = false;

            for (int i = start; i < end; i++) {
                char nextChar = source.charAt(i);
                if (isAllowedChar(nextChar)) {
                    sb.append(nextChar);
                } else {
                    modified = true;
                }
            }
            // Returning null tells Android to accept the original input unchanged; otherwise the
            // filtered text replaces it, e.g. typing "a€b" inserts "ab".
            if (!modified) {
                return null;
            }
            // Spans from a styled source are copied onto the filtered text so its styling carries
            // over.
            if (source instanceof Spanned) {
                SpannableString spanned = new SpannableString(sb);
                TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, spanned, 0);
                return spanned;
            } else {
                return sb;
            }
        }
    }
}
