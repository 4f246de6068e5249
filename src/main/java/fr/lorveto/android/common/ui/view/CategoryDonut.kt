package fr.lorveto.android.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.atan2
import kotlin.math.hypot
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

    /** One arc: its colour, its weight, an optional spoken description and an optional icon drawn on the arc. */
    data class Slice(@ColorInt val color: Int, val value: Float, val description: String?, val icon: Drawable? = null) {
        constructor(@ColorInt color: Int, value: Float, icon: Drawable) : this(color, value, null, icon)
    }

    /** Told the index of the slice the user tapped. */
    fun interface OnSliceClickedListener {
        fun onSliceClicked(position: Int)
    }

    private var slices: List<Slice> = emptyList()
    private var onSliceClickedListener: OnSliceClickedListener? = null
    /** Index of the highlighted slice (drawn thicker), -1 for none. */
    private var selectedSlice = -1
    private val bounds = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setSlices(slices: List<Slice>) {
        this.slices = slices.toList()
        contentDescription = slices.mapNotNull { it.description }.joinToString(", ").ifEmpty { null }
        invalidate()
    }

    fun setOnSliceClickedListener(listener: OnSliceClickedListener?) {
        onSliceClickedListener = listener
        isClickable = listener != null
    }

    /** Highlights the slice at [position]; an index out of range clears the highlight. */
    fun selectSlice(position: Int) {
        selectedSlice = if (position in slices.indices) position else -1
        invalidate()
    }

    /** A tap on the ring tells the listener which slice lies under it (same angles as onDraw). */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = onSliceClickedListener ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) return true
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(event)
        val total = slices.sumOf { it.value.toDouble() }.toFloat()
        val dx = event.x - bounds.centerX()
        val dy = event.y - bounds.centerY()
        val radius = bounds.width() / 2f
        if (total <= 0f || hypot(dx, dy) > radius + paint.strokeWidth / 2f || hypot(dx, dy) < radius - paint.strokeWidth / 2f) return false
        // Angle clockwise from the top, in 0..360.
        var angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat() + 90f
        if (angle < 0f) angle += 360f
        var start = 0f
        slices.forEachIndexed { index, slice ->
            val sweep = slice.value / total * 360f
            if (angle >= start && angle < start + sweep) {
                performClick()
                listener.onSliceClicked(index)
                return true
            }
            start += sweep
        }
        return false
    }

    override fun performClick(): Boolean = super.performClick()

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
        slices.forEachIndexed { index, slice ->
            val sweep = slice.value / total * 360f
            paint.color = slice.color
            // The selected slice is drawn a third thicker.
            paint.strokeWidth = if (index == selectedSlice) stroke * 4f / 3f else stroke
            canvas.drawArc(bounds, start, sweep, false, paint)
            slice.icon?.let { icon ->
                // Icon centred on the arc's middle, a half ring thick.
                val middle = Math.toRadians((start + sweep / 2f).toDouble())
                val cx = bounds.centerX() + (bounds.width() / 2f) * Math.cos(middle).toFloat()
                val cy = bounds.centerY() + (bounds.height() / 2f) * Math.sin(middle).toFloat()
                val half = (stroke / 4f).toInt()
                icon.setBounds(cx.toInt() - half, cy.toInt() - half, cx.toInt() + half, cy.toInt() + half)
                icon.draw(canvas)
            }
            start += sweep
        }
    }
}
