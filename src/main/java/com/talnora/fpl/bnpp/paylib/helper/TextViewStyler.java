/*
 * Underlines a TextView's text by adding the underline paint flag while keeping its other flags.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import android.graphics.Paint;
import android.widget.TextView;

public final class TextViewStyler {

    public static void applyUnderline(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

}
