package fr.lorveto.designsystem.components.charts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.lorveto.designsystem.foundation.GYTheme

@Composable
fun MCChartPieDrawing(
    modifier: Modifier,
    pieSlicePainter: PieSlicePainter,
    slices: List<ChartSlice>,
    animDuration: Int = 800
) {
    // Animation qui commence de 0 et va jusqu'à 1
    var percentageAnimation = remember(slices) { Animatable(0f) }
    // Keyed on slices together with the remember above, so new data resets progress to 0 and the
    // pie grows again from empty.
    LaunchedEffect(slices) {
        percentageAnimation.animateTo(
            targetValue = 1f,
            animationSpec = tween(animDuration)
        )
    }

    Canvas(modifier = modifier) {
        with(drawContext.canvas) {

            // Computed once per frame, outside the loop, and shared by every slice so all angles
            // use the same total.
            val sum = ChartUtils.sumPercentages(slices)

            // Angle 0 in drawArc points to 3 o'clock; each slice starts where the previous one
            // ended, going clockwise.
            var startAngle = 0f
            for (slice in slices) {
                // The animation value scales every angle, so the whole pie sweeps open together.
                val angle = ChartUtils.sliceAngle(slice.percentage, sum, percentageAnimation.value)
                pieSlicePainter.drawSlice(this, size, startAngle, angle, slice)
                startAngle += angle
            }
        }
    }
}

@Composable
fun Legend(
    slice: ChartSlice,
    showValue: Boolean = true
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Canvas(modifier = Modifier) {
            drawCircle(
                color = slice.color,
                radius = 12f
            )
        }
        Text(
            text = slice.label,
            modifier = Modifier.padding(start = 12.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = GYTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
        if (showValue) {
            // Takes the remaining row width, pushing the value to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = slice.value,
                style = TextStyle(
                    color = GYTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
