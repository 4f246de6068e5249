package fr.lorveto.shared.android.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider
import kotlin.math.abs

/**
 * A slider over a list of steps (for example loan durations in months): the thumb moves from step to
 * step, and only the steps inside the active range can be chosen; a choice outside it goes back to the
 * nearest step inside. Listeners receive the step's value, not its position.
 */
class CustomSliderWithRange @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Slider(context, attrs) {

    private var steps: List<Int> = emptyList()
    private var activeRange: IntRange? = null
    private val listeners = mutableListOf<CustomSliderWithRangeListener>()

    init {
        setLabelFormatter { position -> steps.getOrNull(position.toInt())?.toString() ?: "" }
        addOnChangeListener { _, position, fromUser -> onPositionChanged(position.toInt(), fromUser) }
    }

    internal fun addListener(listener: CustomSliderWithRangeListener) {
        listeners.add(listener)
    }

    fun setSliderSteps(sliderSteps: List<Int>) {
        steps = sliderSteps
        valueFrom = 0f
        // A slider needs a span: a single step still gets two positions, the second one unused.
        valueTo = maxOf(sliderSteps.size - 1, 1).toFloat()
        stepSize = 1f
        value = 0f
    }

    /** Null lets every step be chosen. */
    fun setActiveRange(range: IntRange?) {
        activeRange = range
        val current = steps.getOrNull(value.toInt()) ?: return
        nearestAllowedPosition(current)?.let { value = it.toFloat() }
    }

    /** Moves the thumb to the step nearest to the given value. */
    fun setValue(stepValue: Int) {
        nearestAllowedPosition(stepValue)?.let { value = it.toFloat() }
    }

    private fun onPositionChanged(position: Int, fromUser: Boolean) {
        val stepValue = steps.getOrNull(position) ?: return
        val range = activeRange
        if (range != null && stepValue !in range) {
            nearestAllowedPosition(stepValue)?.takeIf { it != position }?.let { value = it.toFloat() }
            return
        }
        listeners.forEach { it.onValueChanged(this, stepValue.toFloat(), fromUser) }
    }

    private fun nearestAllowedPosition(stepValue: Int): Int? =
        steps.indices
            .filter { activeRange?.contains(steps[it]) ?: true }
            .minByOrNull { abs(steps[it] - stepValue) }
}
