/*
 * Builds a spending summary screen in Jetpack Compose from a ChartDisplayUI: Large stacks a total
 * label and amount over a doughnut chart, adds a monthly-change line with an icon, then lists one
 * row per slice. MCChartPieDrawing animates a progress value from 0 to 1 and, on every draw,
 * passes each slice's start and sweep angles to a PieSlicePainter that does the actual painting.
 * Legend draws one slice's colored dot, label and, optionally, its value pushed to the right edge.
 */
package fr.lorveto.designsystem.components.charts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.lorveto.designsystem.R
import fr.lorveto.designsystem.foundation.GYTheme
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow

/**
 * Chart components.
 */
public object MCCharts {

    /**
     * The large chart component with a doughnut chart on the top, and details below.
     * @param chartData The data for the chart.
     */
    @Composable
    @Suppress("detekt:MagicNumber")
    public fun Large(chartData: ChartDisplayUI) {
        // Outer column holds the chart box, the change line and the slice list, padded 32 dp
        // horizontally and 24 dp vertically.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The fixed 264 dp box overlays the centered total text and the pie chart, so the
            // amount sits inside the doughnut.
            Box(
                modifier = Modifier.fillMaxWidth().height(264.dp),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header label comes from string resources, so its wording follows the
                    // device locale.
                    Text(
                        text = stringResource(R.string.gy_total_spent),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = GYTheme.colors.secondaryText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                    Text(
                        text = chartData.total,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = GYTheme.colors.secondaryText,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
                // Declared after the text, the chart is drawn above it and fills the whole 264 dp
                // box, using the default PieChartConfig.
                MCPieChart(
                    modifier = Modifier.fillMaxSize(),
                    config = PieChartConfig(),
                    slices = chartData.slices,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = "+1 500,00 ce mois-ci",
                    style = TextStyle(
                        color = GYTheme.colors.secondaryText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                // A null contentDescription makes accessibility services skip this icon as
                // decoration.
                Image(
                    painter = painterResource(R.drawable.ic_best_price),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }

            // The slice list starts 32 dp below the change line, with 16 dp between rows.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows follow the order of chartData.slices, and an empty list leaves this column
                // empty.
                chartData.slices.forEach { slice ->
                    MCChartRow(
                        slice = slice,
                        isLong = true,
                    )
                }
            }
        }
    }
}

/**
 * Draws an animated pie by splitting 360 degrees among slices in proportion to their percentage,
 * growing from nothing to full over animDuration milliseconds.
 */
@Composable
fun MCChartPieDrawing(
    modifier: Modifier,
    pieSlicePainter: PieSlicePainter,
    slices: List<ChartSlice>,
    animDuration: Int = 800
) {
    // Animation qui commence de 0 et va jusqu'à 1
    var percentageAnimation = remember(slices) { Animatable(0f) }
    // Keyed on slices, like the remember above, so a new slice list gets a fresh Animatable at 0
    // and the grow animation replays.
    LaunchedEffect(slices) {
        percentageAnimation.animateTo(
            targetValue = 1f,
            animationSpec = tween(animDuration)
        )
    }

    // The animation value is read inside the draw block, so the canvas redraws on each frame
    // without recomposing.
    Canvas(modifier = modifier) {
        with(drawContext.canvas) {

            // Slice percentages are normalised against their sum, so they do not need to add up to
            // 100.
            val sum = ChartUtils.sumPercentages(slices)

            var startAngle = 0f
            // Example: percentages 30 and 10 give a sum of 40. At progress 0.5 the sweeps are 135
            // and 45 degrees, with start angles 0 and 135. At progress 1 they become 270 and 90.
            // An empty list draws nothing.
            for (slice in slices) {
                // Progress scales every sweep by the same factor, so the pie grows as a whole
                // rather than slice by slice.
                val angle = ChartUtils.sliceAngle(slice.percentage, sum, percentageAnimation.value)
                pieSlicePainter.drawSlice(this, size, startAngle, angle, slice)
                startAngle += angle
            }
        }
    }
}

/**
 * One legend line for a slice: a colored dot, its label, and its value when showValue is true.
 */
@Composable
fun Legend(
    slice: ChartSlice,
    showValue: Boolean = true
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Canvas(modifier = Modifier) {
            // Radius 12 is in pixels, not dp, so the dot's size varies with screen density.
            drawCircle(
                color = slice.color,
                radius = 12f
            )
        }
        // The label is limited to one line and ellipsized, so long names cannot push the row
        // taller.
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
            // The weighted spacer takes all remaining row width, pushing the value to the end
            // edge.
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
