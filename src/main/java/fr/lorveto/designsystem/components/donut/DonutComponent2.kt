/*
 * Draws a ring chart by laying stroked arcs end to end around a circle on a canvas of contentSize.
 * A running angle starts at the top and grows by each section's sweep, so the order of the
 * sections sets their position.
 */
package fr.lorveto.designsystem.components.donut

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

@Composable
internal fun Donut(
    sections: List<DonutSection>,
    contentPadding: Dp,
    contentSize: Dp,
    strokeWidth: Float,
) {
    Canvas(modifier = Modifier.padding(contentPadding).size(contentSize), onDraw = {
        // Arcs start at the top of the circle
        var startFrom = -90f

        sections.forEach { section ->
            when (section) {
                is DonutSection.Label -> {
                    // Butt caps end each arc exactly at its angle, so neighbouring segments meet
                    // without overlapping.
                    drawArc(
                        color = section.color,
                        startAngle = startFrom,
                        sweepAngle = section.degrees,
                        useCenter = false,
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Butt),
                    )
                    // If the degrees sum to less than 360, a gap is left before the top. If they
                    // sum to more, the last arcs overlap the first.
                    startFrom += section.degrees
                }
                is DonutSection.Separator -> {
                    // A separator is painted white rather than skipped, so it only looks like a
                    // gap on a white background.
                    drawArc(
                        color = Color.White,
                        startAngle = startFrom,
                        sweepAngle = section.degrees,
                        useCenter = false,
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Butt),
                    )
                    startFrom += section.degrees
                }
            }
        }
    })
}
