/*
 * Modifier helpers: a bottom border and a blurred shadow drawn behind the content, a layout that
 * centres content in a square of its larger side, and a conditional chaining helper.
 */
package fr.lorveto.compose.legacyui.utils

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

internal fun Modifier.bottomBorder(borderThickness: Dp, borderColor: Color) =
    composed {
        // composed gives access to the current density, which turns the Dp thickness into pixels.
        val strokeWidthPx = LocalDensity.current.run { borderThickness.toPx() }
        drawBehind {
            val width = size.width
            // The stroke's lower edge ends at the bottom of the content
            val y = size.height - strokeWidthPx / 2
            // With a 4 px stroke and 100 px height, y is 98, so the stroke covers 96 to 100 and
            // stays inside the bounds.
            drawLine(
                color = borderColor,
                start = Offset(0f, y),
                end = Offset(width, y),
                strokeWidth = strokeWidthPx
            )
        }
    }

internal fun Modifier.wrapInSquare() =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val width = placeable.width
        val height = placeable.height
        val size = max(width, height)

        layout(
            width = size,
            height = size
        ) {
            // A 40 by 20 placeable gives a 40 px square with the content placed at (0, 10).
            placeable.place(
                (size - width) / 2,
                (size - height) / 2
            )
        }
    }

/**
 * The lambda's receiver is a fresh Modifier, not this, and its result is chained after this.
 */
internal inline fun Modifier.thenIf(
    condition: Boolean,
    noinline modifier: Modifier.() -> Modifier
): Modifier =
    if (condition) this then Modifier.modifier() else this


internal fun Modifier.shadow(
    color: Color,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier = drawBehind {
    val canvas = drawContext.canvas
    // The offset moves all four edges, and the spread widens each side.
    val left = -spread.toPx() + offsetX.toPx()
    val top = -spread.toPx() + offsetY.toPx()
    val right = size.width + spread.toPx() + offsetX.toPx()
    val bottom = size.height + spread.toPx() + offsetY.toPx()

    // These two values go to drawRoundRect as the x and y corner radii, so every corner gets the
    // same curve.
    val cornerRadiusTopStart = cornerRadius.toPx()
    val cornerRadiusTopEnd = cornerRadius.toPx()

    val pn = Paint()

    // Without a blur radius no mask filter is set, and the shadow is a sharp rounded rectangle.
    if (blurRadius != 0.dp) {
        pn.asFrameworkPaint().apply {
            maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
    }
    pn.asFrameworkPaint().color = color.toArgb()

    canvas.drawRoundRect(
        left,
        top,
        right,
        bottom,
        cornerRadiusTopStart,
        cornerRadiusTopEnd,
        pn,
    )
}
