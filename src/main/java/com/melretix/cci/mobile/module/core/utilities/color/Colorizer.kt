package com.melretix.cci.mobile.module.core.utilities.color

import android.text.Html
import android.widget.TextView

class Colorizer {

    /**
     * Sets an html string with two colored parts to an TextView
     *
     * @param firstValue  text of the first part
     * @param firstColor  hex code for the first part,
     * for example yellow is FFFF00
     * @param secondValue text of the second part
     * @param secondColor hex code for the second part,
     * for example yellow is FFFF00
     */
    fun setTwoColorHtmlString(textView: TextView, firstValue: String,
                                     firstColor: String, secondValue: String, secondColor: String
    ) {

        // Colors and values are concatenated unescaped, so callers must pass text without HTML
        // markup; colors should be in "#RRGGBB" form.
        textView.setText(Html.fromHtml("<font color=" + firstColor + ">"
                + firstValue + "</font> " + "<font color=" + secondColor + ">" + secondValue
                + "</font>"), TextView.BufferType.SPANNABLE)
    }
}
