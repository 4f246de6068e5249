/*
 * Android input filter that rebuilds the text an edit would produce, parses it with
 * Formatter.editTextNumberDeformatter, and accepts the edit when the number is within the bounds
 * or could still reach them with more digits. Otherwise inserted text is dropped, and a deletion
 * is undone unless the field holds one character.
 */
package com.brataza.cci.mobile.module.alert.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;

/**
 * Rejects any edit whose resulting text parses to a number outside [min, max] that more typed digits
 * could not bring into that range; the bounds may be
 * given in either order.
 */
public class InputFilterMinMax implements InputFilter {

    public static final String TAG = InputFilterMinMax.class.getName();

    public int min;
    public int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Prospective text is the part before dstart, then the inserted slice of source, then
            // the part after dend.
            double input = Formatter.editTextNumberDeformatter(dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString()).doubleValue();
            if (isInRange(min, max, input) || canReachRange(min, max, input))
                return null;

            // An empty source is a deletion, and returning the removed characters cancels it; a
            // one-character field falls through so it can still be cleared.
            if (source.equals("") && dest.toString().length() != 1) {
                return dest.subSequence(dstart, dend);
            }

        } catch (NumberFormatException nfe) {
            LogProvider.logger.d(TAG, "filter: " + nfe.getMessage());
        }


        return "";
    }

    private boolean isInRange(int a, int b, double input) {
        return b > a ? input >= a && input <= b : input >= b && input <= a;
    }

    private boolean canReachRange(int a, int b, double input) {
        int lo = Math.min(a, b);
        int hi = Math.max(a, b);
        if (input < 0 || input >= lo) {
            return false;
        }
        // Each pass appends a digit, so p is the smallest reachable value and p + span the
        // largest; with lo 10 and input 3, the second pass spans 30 to 39, so it returns true.
        for (double p = input, span = 0; p <= hi; p = p * 10, span = span * 10 + 9) {
            if (p + span >= lo) {
                return true;
            }
        }
        return false;
    }
}
