/*
 * Receives a slider's new value and whether user interaction caused the change.
 */
package fr.lorveto.shared.android.ui.view

internal interface CustomSliderWithRangeListener {
    fun onValueChanged(slider: CustomSliderWithRange, value: Float, isUserInteraction: Boolean)
}
