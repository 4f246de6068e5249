/*
 * Set up a CCITextView with converter pairs for showing signed or unsigned numbers with arrows.
 * Most overloads end in the six-argument setSignedValueAndState, which installs a
 * SignedNumericValueConverter for the text and a StateValueConverter for the colour, then sets the
 * value so that both run at once. The overloads differ in whether the arrows come from Config or
 * are empty strings, and in whether a value is set at all. setUnSignedValueAndState and
 * setArrowForSignedValues only install converters, which act on the next setText.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

import com.melretix.cci.mobile.module.core.configuration.Config

object CCITextViewUtils {
    /**
     * Sets the text to "" and, through the four-argument overload, uses Config's arrows with
     * requireSignForPositive false.
     */
    @JvmStatic
    fun setSignedValueAndState(
        cciTextView: CCITextView,
        valueIndicator: String
    ) =
        setSignedValueAndState(cciTextView, "", valueIndicator, false)

    @JvmStatic
    fun setSignedValueAndState(
        cciTextView: CCITextView,
        valueIndicator: String,
        requireSignForPositive: Boolean
    ) =
        setSignedValueAndState(cciTextView, "", valueIndicator, requireSignForPositive)

    /**
     * Passes empty strings as both arrow names instead of Config's, and sets the text to "".
     */
    @JvmStatic
    fun setSignedValueAndStateWithoutArrow(
        cciTextView: CCITextView,
        valueIndicator: String,
        requireSignForPositive: Boolean
    ) =
        setSignedValueAndState(cciTextView, "", valueIndicator, "", "", requireSignForPositive)

    @JvmStatic
    fun setSignedValueAndStateWithoutArrow(
        cciTextView: CCITextView,
        value: String?,
        valueIndicator: String,
        requireSignForPositive: Boolean
    ) =
        setSignedValueAndState(cciTextView, value, valueIndicator, "", "", requireSignForPositive)

    /**
     * Installs only a text converter, so any state converter the view already has stays in place.
     */
    @JvmStatic
    fun setSignedValueWithoutArrow(
        cciTextView: CCITextView,
        valueIndicator: String,
        requireSignForPositive: Boolean
    ) =
        setSignedValue(cciTextView, "", valueIndicator, "", "", requireSignForPositive)

    /**
     * No setText call follows, so the view's current text is not reformatted until its next
     * setText.
     */
    @JvmStatic
    fun setUnSignedValueAndState(
        cciTextView: CCITextView,
        valueIndicator: String
    ) {
        val upName = Config.getInstance().arrowUp
        val downName = Config.getInstance().arrowDown
        val unSignedNumericConverter =
            UnSignedNumericValueConverter(valueIndicator, upName, downName)
        cciTextView.setStateConverter(StateValueConverter())
        cciTextView.setTextConverter(unSignedNumericConverter)
    }

    @JvmStatic
    @JvmOverloads
    fun setSignedValueAndState(
        cciTextView: CCITextView,
        value: String?,
        valueIndicator: String,
        requireSignForPositive: Boolean = false
    ) = setSignedValueAndState(
        cciTextView,
        value,
        valueIndicator,
        arrowUp = Config.getInstance().arrowUp,
        arrowDown = Config.getInstance().arrowDown,
        requireSignForPositive = requireSignForPositive
    )

    @JvmStatic
    fun setSignedValueAndState(
        cciTextView: CCITextView,
        value: String?,
        valueIndicator: String?,
        arrowUp: String?,
        arrowDown: String?,
        requireSignForPositive: Boolean
    ) {
        val signedNumericValueConverter =
            SignedNumericValueConverter(
                valueIndicator,
                arrowUp,
                arrowDown,
                requireSignForPositive
            )
        // Both converters must be installed before setText, because setText reads them when it is
        // called.
        cciTextView.setStateConverter(StateValueConverter())
        cciTextView.setTextConverter(signedNumericValueConverter)
        cciTextView.setText(value)
    }

    @JvmStatic
    fun setSignedValue(
        cciTextView: CCITextView,
        value: String?,
        valueIndicator: String?,
        arrowUp: String?,
        arrowDown: String?,
        requireSignForPositive: Boolean
    ) {
        val signedNumericValueConverter =
            SignedNumericValueConverter(
                valueIndicator,
                arrowUp,
                arrowDown,
                requireSignForPositive
            )
        // No state converter is set here, so the colour follows whatever state converter the view
        // already had, or stays unchanged if it has none.
        cciTextView.setTextConverter(signedNumericValueConverter)
        cciTextView.setText(value)
    }

    @JvmStatic
    fun setArrowForSignedValues(cciTextView: CCITextView) {
        val arrowUp = Config.getInstance().arrowUp
        val arrowDown = Config.getInstance().arrowDown
        // Arrows are read from Config each time, and the converters are swapped without setting
        // new text.
        val valueConverter = NumericTextToArrowConverter(arrowUp, arrowDown)
        cciTextView.setTextConverter(valueConverter)
        cciTextView.setStateConverter(StateValueConverter())
    }

}
