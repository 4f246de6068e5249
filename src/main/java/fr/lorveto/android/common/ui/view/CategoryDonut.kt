package fr.lorveto.android.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.min

/**
 * Ring chart of the savings hubs, the portfolio distribution and the life insurance supports:
 * one arc per slice, clockwise from the top, each sized by its value's share of the sum of all
 * values (ratios, percents or amounts alike).
 */
class CategoryDonut @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** One arc: its colour, its weight and an optional spoken description. */
    data class Slice(@ColorInt val color: Int, val value: Float, val description: String?)

    private var slices: List<Slice> = emptyList()
    private val bounds = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setSlices(slices: List<Slice>) {
        this.slices = slices.toList()
        contentDescription = slices.mapNotNull { it.description }.joinToString(", ").ifEmpty { null }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = slices.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        // The ring is a fifth of the diameter thick.
        val stroke = size / 5f
        paint.strokeWidth = stroke
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + stroke / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + stroke / 2f
        bounds.set(left, top, left + size - stroke, top + size - stroke)
        var start = -90f
        slices.forEach { slice ->
            val sweep = slice.value / total * 360f
            paint.color = slice.color
            canvas.drawArc(bounds, start, sweep, false, paint)
            start += sweep
        }
    }
}
