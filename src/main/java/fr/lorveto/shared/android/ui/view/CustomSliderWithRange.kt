package fr.lorveto.shared.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Duration slider of the personal loan simulation screens: a seek bar whose positions are the given steps (the
 * simulated durations), with an optional active range that the user cannot leave (a value dragged outside it is
 * brought back to the nearest bound). Every change, by touch or set in code, is told to the listeners.
 * (Declared nowhere; written from its callers: setSliderSteps, setActiveRange, setValue, addListener.)
 */
class CustomSliderWithRange @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val listeners = mutableListOf<CustomSliderWithRangeListener>()
    private var steps: List<Int> = emptyList()
    private var activeRange: IntRange? = null

    init {
        setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val value = valueAt(progress)
                val range = activeRange
                if (fromUser && range != null && value !in range) {
                    // Answered again with fromUser = false once the thumb is back in the range
                    setValue(value.coerceIn(range))
                    return
                }
                listeners.forEach { it.onValueChanged(this@CustomSliderWithRange, value.toFloat(), fromUser) }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    internal fun addListener(listener: CustomSliderWithRangeListener) {
        listeners.add(listener)
    }

    /**
     * The slider's positions, in order; without steps a position is its own value.
     */
    fun setSliderSteps(sliderSteps: List<Int>) {
        steps = sliderSteps.toList()
        max = (steps.size - 1).coerceAtLeast(0)
    }

    fun setActiveRange(range: IntRange?) {
        activeRange = range
    }

    /**
     * Moves the thumb to the step nearest to [value].
     */
    fun setValue(value: Int) {
        progress = if (steps.isEmpty()) value else steps.indices.minByOrNull { Math.abs(steps[it] - value) } ?: 0
    }

    private fun valueAt(position: Int): Int = steps.getOrNull(position) ?: position
}
