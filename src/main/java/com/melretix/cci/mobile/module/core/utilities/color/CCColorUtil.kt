/*
 * Turns signed numeric text into an up, down or neutral display, either by switching CCITextView
 * states or by writing two-colored HTML through Colorizer. Constructing an instance reads four
 * resource colors into "#RRGGBB" strings, which only the Colorizer path uses. The companion helper
 * needs no instance, but when the class is initialized it reads the Config arrows and the
 * application context. State codes are 3 for neutral, 1 for up and 2 for down, and zero detection
 * parses comma-decimal text such as "1,25".
 */
package com.melretix.cci.mobile.module.core.utilities.color

import android.content.res.Resources
import android.widget.TextView
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Class holding some convenience methods used within the CCI module for handling the different heatmap-colors and up/down symbols
 */
class CCColorUtil(resources: Resources) {

    /**
     * Masking with 0xFFFFFF drops the alpha byte, so an ARGB color 0xFF00AA00 becomes "#00AA00".
     */
    val grayishYellow: String = String.format("#%06X", resources.getColor(R.color.snapshot_header_security_perfpercentage_color) and 0xFFFFFF)
    val darkGrayishYellow: String = String.format("#%06X", resources.getColor(R.color.snapshot_header_security_pervalue_color) and 0xFFFFFF)
    val frDarkGreen: String = String.format("#%06X", resources.getColor(R.color.fr_green) and 0xFFFFFF)
    val frVividRed: String = String.format("#%06X", resources.getColor(R.color.fr_red) and 0xFFFFFF)

    companion object {

        private const val TAG: String = "CCColorUtil"
        // Inside the brackets every character is literal, so this strips dots, commas, percent
        // signs, pipes, plus signs and each up-arrow character, leaving only the sign meaningful.
        private val pattern1 = Pattern.compile("[\\.|,|%|${Config.getInstance().arrowUp}|+]")
        private val pattern2 = Pattern.compile("\\s+")
        // Resolved once at class initialization, so the application context must already be set by
        // then.
        private val N_A = ApplicationContextHolder.getInstance().applicationContext.resources.getString(R.string.cci_newconst_na)

        @JvmStatic
        fun setTextViewColorFromValue(
            textView: CCITextView,
            value: String?
        ) {
            // Null or the N/A text leaves the view's current state unchanged.
            if (value != null && N_A != value) {
                val sanitizedValue =
                        pattern1.matcher(value).replaceAll("")
                // The down arrow becomes a minus and whitespace is removed, so "<down> 1,50%" ends
                // as "-150" and "+2,5%" as "25".
                val finalValue =
                        pattern2.matcher(
                                sanitizedValue.replace(
                                        Config.getInstance().arrowDown,
                                        "-"
                                )
                        ).replaceAll("")
                var numerValue = 0
                try {
                    // Only the sign is used; leftover non-integer text such as letters keeps 0 and
                    // gives the neutral state.
                    numerValue = finalValue.toBigInteger().signum()
                } catch (e: Exception) {
                    //do nothing
                }

                // states: 3 = initial, 1 = up, 2 = down
                val newState = when {
                    numerValue == 0 -> {
                        3

                    }
                    numerValue > 0 -> {
                        1

                    }

                    else -> 2
                }

                textView.changeState(newState)
            } else {
                LogProvider.logger.i(TAG, "Do Nothing")
            }
        }
    }

    /**
     * Utility Methods
     */
    private fun isNegative(pValue: String): Boolean {
        // Reads the first character only; callers rule out null and empty first, since indexing an
        // empty string throws.
        return pValue[0] == '-'
    }

    private fun isZero(pValue: String): Boolean {
        // Parses the leading number with French conventions; text that does not start with a
        // number throws ParseException and counts as zero, so "abc" is treated like "0,00".
        val formatter = NumberFormat.getInstance(Locale.FRANCE)
        var nr: Number
        try {
            nr = formatter.parse(pValue)
        } catch (e: ParseException) {
            nr = 0
        }

        return 0.toDouble().compareTo(nr.toDouble()) == 0
    }



    /**
     * Null or empty shows "0,00" with a grayish-yellow value and a darker indicator; zero shows
     * "0,00" all dark grayish yellow; negative keeps its minus after the down arrow in red;
     * anything else gets the up arrow plus "+" in green.
     */
    fun setValueUpDownColorTextForPlusMinusValues(textView: TextView, value: String?,
                                                  valueIndicator: String, colorizer: Colorizer) {
        val arrowUp = Config.getInstance().arrowUp
        val arrowDown = Config.getInstance().arrowDown
        var strValue = "0,00"
        val strPerfValue = valueIndicator
        var strPerformanceValueColor = grayishYellow
        var strPerformanceColor = darkGrayishYellow
        if (value == null || value.isEmpty()) {
            colorizer.setTwoColorHtmlString(
                    textView, strValue, strPerformanceValueColor, strPerfValue,
                    strPerformanceColor
            )

        } else {
            // A zero input such as "0,000" is replaced by the fixed "0,00", so its own digits are
            // not shown.
            if (isZero(value)) {
                strPerformanceColor = darkGrayishYellow
                strPerformanceValueColor = strPerformanceColor
                strValue = "0,00"
                colorizer.setTwoColorHtmlString(
                        textView, strValue,
                        strPerformanceValueColor, strPerfValue,
                        strPerformanceColor
                )
            } else if (isNegative(value)) {
                strPerformanceColor = frVividRed
                strPerformanceValueColor = strPerformanceColor
                // Negative values are prefixed with the configured down arrow; value text is shown
                // unchanged, keeping its minus sign.
                strValue = "$arrowDown $value"

                colorizer.setTwoColorHtmlString(
                        textView, strValue, strPerformanceValueColor, strPerfValue,
                        strPerformanceColor
                )

            } else {
                strPerformanceColor = frDarkGreen
                strPerformanceValueColor = strPerformanceColor
                // Positive values get the up arrow and an explicit plus sign before the value.
                strValue = "$arrowUp +$value"
                colorizer.setTwoColorHtmlString(
                        textView, strValue, strPerformanceValueColor, strPerfValue,
                        strPerformanceColor
                )

            }
        }
    }

    /**
     * Has the same three cases as the Colorizer overload but drives view states instead of colors,
     * and positive values get no added "+".
     */
    fun setValueUpDownColorTextForPlusMinusValues(valueTextView: CCITextView, value: String?,
                                                  valueIndicator: String, indicatorView: CCITextView) {
        val mark = Config.getInstance().arrowUp
        val dwnmark = Config.getInstance().arrowDown
        var pNumValue = "0,00"
        var state: Int
        // states: 3 = initial, 1 = up, 2 = down
        if (value == null || value.isEmpty() || isZero(value)) {
            // Null, empty and zero all keep the "0,00" default text.
            state = 3
        } else if (isNegative(value)) {
            pNumValue = "$dwnmark $value"
            state = 2
        } else {
            pNumValue = "$mark $value"
            state = 1
        }

        changeState(valueTextView, indicatorView, state)
        indicatorView.text = valueIndicator
        valueTextView.text = pNumValue
    }

    /**
     * Gives both views one state, so the value and the indicator show the same direction.
     */
    fun changeState(valueTextView: CCITextView, indicatorView: CCITextView, state: Int) {
        valueTextView.changeState(state)
        indicatorView.changeState(state)
    }
}
