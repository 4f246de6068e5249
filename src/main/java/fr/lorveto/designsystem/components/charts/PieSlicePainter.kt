/*
 * Draws a pie slice as a stroked arc inside a square centred in the area, with stroke width and
 * bounds both derived from the smaller side; drawSlice recomputes both on each call and overwrites
 * the colour and width of the one shared Paint.
 */
package fr.lorveto.designsystem.components.charts

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import kotlin.math.min

class PieSlicePainter(private val sliceThickness: Float = 25f) {

    init {
        // This keeps the stroke width between 5% and 50% of the smaller side.
        require(sliceThickness in 10f..100f) {
            "Thickness of $sliceThickness must be between 10-100"
        }
    }

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = PaintingStyle.Stroke
    }

    fun getBounds(area: Size): Rect {

        val strokeWidth = computeStrokeWidth(area)
        // Insetting by half the stroke keeps the stroke inside the square; e.g. a 200x100 area at
        // thickness 25 gives stroke 12.5 and bounds (56.25, 6.25, 143.75, 93.75).
        val halfStroke = strokeWidth / 2f
        val side = min(area.width, area.height)
        val padding = (area.width - side) / 2f
        val verticalPadding = (area.height - side) / 2f

        return Rect(
            padding + halfStroke,
            verticalPadding + halfStroke,
            area.width - halfStroke - padding,
            area.height - halfStroke - verticalPadding
        )
    }

    fun computeStrokeWidth(area: Size): Float =
        min(area.width, area.height) * (sliceThickness / 200f)

    fun drawSlice(canvas: Canvas, area: Size, startAngle: Float, sweepAngle: Float, slice: ChartSlice) {
        val strokeWidth = computeStrokeWidth(area)
        val rect = getBounds(area)
        paint.color = slice.color
        paint.strokeWidth = strokeWidth

        canvas.drawArc(rect, startAngle, sweepAngle, false, paint)
    }
}
