/*
 * Sets up a StateAwareTextView for a numeric string by installing a text converter and then
 * assigning the raw value as its text. Most entry points go through setTextAndConverters, which
 * also installs a StateValueConverter before the text is assigned. The public methods differ only
 * in which converter they build and which arrow strings they pass to it.
 */
package com.melretix.cbmd.utils.textviewutils

import com.melretix.cbmd.widget.StateAwareTextView

object StateAwareTextViewUtils {

    @JvmStatic
    fun setArrowForSignedValues(cciTextView: StateAwareTextView, value: String, arrowUp: String, arrowDown: String) =
        setTextAndConverters(cciTextView, NumericTextToArrowConverter(arrowUp, arrowDown), value)

    /**
     * Unlike setTextAndConverters, this installs no StateValueConverter, so
     * setSignedValueWithoutArrow sets only the text converter and the text.
     */
    private fun setSignedValue(
        cciTextView: StateAwareTextView,
        value: String, valueIndicator: String, arrowUp: String, arrowDown: String, requireSignForPositive: Boolean
    ) {
        cciTextView.setTextConverter(SignedNumericValueConverter(valueIndicator, arrowUp, arrowDown, requireSignForPositive))
        cciTextView.text = value
    }

    /**
     * Java callers get overloads for the defaults. With the default empty arrows, a nonzero value
     * is rendered as a leading space, then the value, then the indicator.
     */
    @JvmStatic
    @JvmOverloads
    fun setSignedValueAndState(
        cciTextView: StateAwareTextView,
        value: String,
        valueIndicator: String,
        requireSignForPositive: Boolean = false,
        arrowUp: String = "",
        arrowDown: String = ""
    ) = setTextAndConverters(
        cciTextView, SignedNumericValueConverter(valueIndicator, arrowUp, arrowDown, requireSignForPositive), value
    )

    @JvmStatic
    fun setSignedValueWithoutArrow(
        cciTextView: StateAwareTextView, value: String, valueIndicator: String, requireSignForPositive: Boolean
    ) = setSignedValue(cciTextView, value, valueIndicator, "", "", requireSignForPositive)

    /**
     * Both converters are installed before the text is assigned. StateValueConverter picks UP,
     * DOWN or NORMAL from the same raw string.
     */
    private fun setTextAndConverters(cciTextView: StateAwareTextView, converter: ValueConverter<String>, value: String) {
        cciTextView.setTextConverter(converter)
        cciTextView.setStateConverter(StateValueConverter())
        cciTextView.text = value
    }

    @JvmStatic
    fun setUnSignedValueAndState(
        cciTextView: StateAwareTextView, value: String, valueIndicator: String, arrowUp: String, arrowDown: String
    ) = setTextAndConverters(cciTextView, UnSignedNumericValueConverter(valueIndicator, arrowUp, arrowDown), value)
}
