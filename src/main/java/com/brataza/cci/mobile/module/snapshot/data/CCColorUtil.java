/*
 * Resolves four color resources once, when the class is loaded, into ints and "#RRGGBB" strings,
 * and uses those strings to choose a display state for a signed price on a CCITextView. The
 * application context holder must be ready before the class is first used.
 * setValuePlusMinusColorText picks a color from the price text, and setTwoColorHtmlString writes
 * value and suffix as plain text and turns that color into state 1, 2 or 3.
 */
package com.brataza.cci.mobile.module.snapshot.data;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.cci.mobile.module.md.R;

public class CCColorUtil {

    public static final int grayish_yellow = ApplicationContextHolder.getInstance()
            .getApplicationContext().getResources()
            .getColor(R.color.snapshot_header_security_perfpercentage_color);
    /**
     * The mask keeps the low 24 bits and drops alpha, so an int of 0xFF336699 becomes "#336699".
     */
    public static final String GRAYISH_YELLOW = String.format("#%06X", 0xFFFFFF & grayish_yellow);
    public static final int dark_grayish_yellow = ApplicationContextHolder.getInstance()
            .getApplicationContext().getResources()
            .getColor(R.color.action_bar_background_color);

    public static final String DARK_GRAYISH_YELLOW = String.format("#%06X",
            0xFFFFFF & dark_grayish_yellow);

    public static final int dark_green = ApplicationContextHolder.getInstance()
            .getApplicationContext().getResources().getColor(R.color.snapshot_header_security_perfPercenatge_color2);
    public static final String DARK_GREEN = String.format("#%06X", 0xFFFFFF & dark_green);

    public static final int checkcolor = ApplicationContextHolder.getInstance()
            .getApplicationContext().getResources().getColor(R.color.snapshot_header_security_pervalue_color2);
    public static final String VIVID_RED = String.format("#%06X", 0xFFFFFF & checkcolor);

    public static void setTwoColorHtmlString(CCITextView view,
                                             String value,
                                             String actualcolor,
                                             String suffix,
                                             String valuecolor) {

        // Value and suffix are joined by one space, so "+1,25" and "%" give "+1,25 %".
        view.setText(value + " " + suffix);
        // Colors are matched as strings: DARK_GREEN gives state 1, VIVID_RED gives state 2 and
        // anything else gives 3. If two resources resolve to the same RGB, the earlier branch
        // wins.
        if (actualcolor.equals(DARK_GREEN)) {
            view.changeState(1);
        } else if (actualcolor.equals(VIVID_RED)) {
            view.changeState(2);
        } else {
            view.changeState(3);
        }
    }

    public static void setValuePlusMinusColorText(CCITextView view, String price,
                                                  String prozent) {
        // Null, empty or exactly "0,00" shows "0,00" in GRAYISH_YELLOW, which maps to state 3.
        if (price != null && price.length() > 0 && !(price.equals(""))
                && !(price.equals("0,00"))) {
            // An unsigned price is treated as positive and gets a plus sign, so "1,25" shows
            // "+1,25" in state 1, and so does "0". A price of "+1,25" stays as it is in state 1,
            // and "-0,50" is red, state 2.
            if ((price.charAt(0) != '+') && (price.charAt(0) != '-')
                    && (!price.equals("0,00"))) {
                setTwoColorHtmlString(view, "+" + price, DARK_GREEN,
                        prozent, DARK_GREEN);
            } else if ((price.charAt(0) != '-')
                    && (!price.equals("0,00"))) {
                setTwoColorHtmlString(view, price, DARK_GREEN, prozent,
                        DARK_GREEN);
            } else if (price.charAt(0) == '-') {
                setTwoColorHtmlString(view, price, VIVID_RED, prozent,
                        VIVID_RED);
            } else if (price.equals("0,00")) {
                setTwoColorHtmlString(view, "0,00",
                        DARK_GRAYISH_YELLOW, prozent,
                        DARK_GRAYISH_YELLOW);
            }

        } else {

            setTwoColorHtmlString(view, "0,00", GRAYISH_YELLOW, prozent,
                    GRAYISH_YELLOW);
        }
    }
}
