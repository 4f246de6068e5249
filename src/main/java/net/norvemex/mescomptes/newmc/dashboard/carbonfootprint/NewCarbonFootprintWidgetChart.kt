/*
 * Draws a row of monthly bars with a 1.dp scale line and a small labelled pill at the line's right
 * end, and lets the user pick a month by tapping its bar. The outer composable places everything
 * in a ConstraintLayout and emits one bar composable per entry of months, in list order. The
 * selectedMonth state is shared with the caller: each bar reads it to choose its highlight, and a
 * tap writes that bar's index back into it. This triggers recomposition and moves the highlight.
 */
package net.norvemex.mescomptes.newmc.dashboard.carbonfootprint

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import fr.lorveto.designsystem.foundation.GYTheme
import kotlin.math.roundToInt
import net.norvemex.mescomptes.R

/**
 * Each entry pairs a label with a raw value that the bar composable scales to a height. A
 * selectedMonth value that matches no index leaves every bar unhighlighted.
 */
@Composable
fun CarbonFootprintWidgetDashboardChart(
    modifier: Modifier = Modifier,
    months: List<Pair<String, Float>>,
    selectedMonth: MutableState<Int>,
) {
    ConstraintLayout(
        modifier = modifier.wrapContentWidth(),
    ) {
        // References for the bar row, the scale line and the pill; the line and the pill are
        // positioned relative to the row and the guideline.
        val (dashboardChart, scaleLine, scalePill) = createRefs()
        // The scale line is pinned 109.dp above the layout's bottom edge rather than to a bar, so
        // its position does not depend on the bar values.
        val baseLine = createGuidelineFromBottom(109.dp)
        Row(
            modifier = Modifier
                .constrainAs(dashboardChart) {
                    start.linkTo(parent.start)
                }
                .padding(start = GYTheme.spacing.small.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ) {
            // Only entries after the first get a large start gap, and only the last gets a medium
            // end gap. A single entry therefore gets no start gap and a medium end gap, and an
            // empty list draws no bars.
            months.forEachIndexed { index, (month, value) ->
                CarbonFootprintWidgetDashboardChartMonth(
                    modifier = Modifier.padding(
                        start = if (index > 0) GYTheme.spacing.large.dp else 0.dp,
                        end = if (index == months.size - 1) GYTheme.spacing.medium.dp else 0.dp
                    ),
                    monthLabel = month,
                    barFraction = value,
                    isSelected = selectedMonth.value == index,
                    onClick = {
                        selectedMonth.value = index
                    }
                )
            }
        }

        Box(
            modifier = Modifier
                .constrainAs(scaleLine) {
                    top.linkTo(baseLine)
                    start.linkTo(dashboardChart.start)
                    end.linkTo(dashboardChart.end)
                    // fillToConstraints makes the line exactly as wide as the bar row, including
                    // the row's start padding.
                    width = Dimension.fillToConstraints
                }
                .background(GYTheme.colors.divider)
                .height(1.dp)
        )

        Text(
            modifier = Modifier
                .constrainAs(scalePill) {
                    // Linking both top and bottom to the 1.dp line centres the 24.dp-tall pill
                    // vertically on it, and the start link places it just past the line's right
                    // end.
                    top.linkTo(scaleLine.top)
                    bottom.linkTo(scaleLine.bottom)
                    start.linkTo(scaleLine.end)
                }
                .size(width = 30.dp, height = 24.dp)
                .background(
                    color = GYTheme.colors.divider,
                    shape = RoundedCornerShape(GYTheme.borderRadius.medium.dp)
                )
                .wrapContentHeight(Alignment.CenterVertically),
            text = stringResource(R.string.carbon_widget_scale),
            textAlign = TextAlign.Center,
            style = GYTheme.typography.caption.copy(
                color = GYTheme.colors.onDivider,
                fontWeight = FontWeight.Companion.Bold
            )
        )
    }
}

@Composable
fun CarbonFootprintWidgetDashboardChartMonth(
    modifier: Modifier = Modifier,
    monthLabel: String,
    barFraction: Float,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The 110.dp minimum height combined with bottom arrangement keeps the bars and labels of
    // short columns bottom-aligned, so every column sits on the same base.
    Column(
        modifier = modifier.heightIn(min = 110.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 85.dp of bar height per 1000 units
        val dp = (barFraction.times(85f) / 1000).roundToInt()
        // For example, a value of 400 gives 400 × 85 / 1000 = 34 dp and a value of 1000 gives 85
        // dp. Only the bar is clickable, not the label, and the null indication shows no ripple;
        // the selected bar is drawn opaque and the others at 20% alpha.
        Surface(
            modifier = Modifier.Companion
                .size(height = dp.dp, width = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            shape = RoundedCornerShape(GYTheme.borderRadius.medium.dp),
            color = colorResource(R.color.shamrockGreen).copy(
                alpha = if (isSelected) 1f else .2f
            ),
            elevation = 0.dp
        ) {}
        // The selected month's label switches to a bold caption style, while the other labels use
        // the normal body style.
        Text(
            modifier = Modifier.Companion
                .padding(top = GYTheme.spacing.small.dp),
            text = monthLabel,
            style = if (isSelected) GYTheme.typography.caption.copy(
                fontWeight = FontWeight.Companion.Bold
            )
            else GYTheme.typography.body.copy(
                fontWeight = FontWeight.Companion.Normal
            ),
        )
    }
}
