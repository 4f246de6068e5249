/*
 * Draws a carbon-footprint chart for a dashboard in two forms: a fixed example and a live bar
 * chart. The example overlays scale and month labels on an inactive drawable, pinning each label
 * to ConstraintLayout guidelines set as fractions of the layout size. The live chart places one
 * clickable bar column per entry of months in a Row, between two grey dividers, with a scale badge
 * on the upper divider. Each column reads selectedMonth to choose its styling and writes its own
 * index into it when tapped. The caller owns that state, and changing it recomposes every bar.
 */
package net.norvemex.mescomptes.carbon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.lorveto.compose.legacyui.theme.LegacyRegularTypography
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import kotlin.math.roundToInt
import net.norvemex.mescomptes.R

@Composable
fun CarbonFootprintWidgetDashboardExampleChart(modifier: Modifier = Modifier) {
    // The layout is 2.19 times as wide as it is tall, so at 300 dp wide it is about 137 dp high,
    // and every fractional guideline below moves with it.
    val inactiveChartSize = 2.19f
    ConstraintLayout(
        modifier
            .aspectRatio(inactiveChartSize)
            .fillMaxWidth(),
    ) {
        // These refs tie each label to its constraints; the image needs none.
        val (scale, cardOne, cardTwo, cardThree) = createRefs()
        // The guidelines are fractions of the layout rather than dp values, so the labels stay
        // over the same spots of the scaled drawable at any width.
        val chartTop = createGuidelineFromTop(0.24f)
        val chartBorder = createGuidelineFromStart(0.2f)
        val cardsBottomGuideline = createGuidelineFromBottom(0.11f)
        val cardOneGuideline = createGuidelineFromAbsoluteLeft(0.23f)
        val cardTwoGuideline = createGuidelineFromAbsoluteLeft(0.39f)
        val cardThreeGuideline = createGuidelineFromAbsoluteLeft(0.55f)
        // This image has no constraints, so it sits at the layout's top start, and FillWidth
        // scales it to the full width.
        Image(
            painter = painterResource(id = R.drawable.ic_carbon_widget_inactive),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Text(
            text = stringResource(R.string.carbon_widget_scale),
            style = LegacyTypography.FontRubik_Small,
            color = colorResource(id = R.color.doveGray),
            modifier = Modifier.constrainAs(scale) {
                // Linking both start and end to one guideline centres the text on it horizontally,
                // and linking top and bottom to another centres it vertically.
                start.linkTo(chartBorder)
                end.linkTo(chartBorder)
                top.linkTo(chartTop)
                bottom.linkTo(chartTop)
            },
        )

        Text(
            text = stringResource(R.string.carbon_widget_example_first_month),
            style = LegacyRegularTypography.FontRubik_Regular,
            color = colorResource(id = R.color.mineShaft),
            modifier = Modifier.constrainAs(cardOne) {
                start.linkTo(cardOneGuideline)
                end.linkTo(cardOneGuideline)
                top.linkTo(cardsBottomGuideline)
                bottom.linkTo(cardsBottomGuideline)
            },
        )

        Text(
            text = stringResource(R.string.carbon_widget_example_second_month),
            style = LegacyRegularTypography.FontRubik_Regular,
            color = colorResource(id = R.color.mineShaft),
            modifier = Modifier.constrainAs(cardTwo) {
                start.linkTo(cardTwoGuideline)
                end.linkTo(cardTwoGuideline)
                top.linkTo(cardsBottomGuideline)
                bottom.linkTo(cardsBottomGuideline)
            },
        )

        // Only the third label is semibold, which is the same style a selected month gets in the
        // live chart.
        Text(
            text = stringResource(R.string.carbon_widget_example_third_month),
            style = LegacyTypography.FontRubik_SemiBold,
            color = colorResource(id = R.color.mineShaft),
            modifier = Modifier.constrainAs(cardThree) {
                start.linkTo(cardThreeGuideline)
                end.linkTo(cardThreeGuideline)
                top.linkTo(cardsBottomGuideline)
                bottom.linkTo(cardsBottomGuideline)
            },
        )
    }
}

@Composable
fun CarbonFootprintWidgetDashboardChart(
    modifier: Modifier = Modifier,
    months: List<Pair<String, Float>>,
    selectedMonth: MutableState<Int>,
) {
    // The value 24 is used both as the lower divider's bottom padding and as the badge height.
    val chartSize = 24f
    Box(modifier = modifier.fillMaxWidth()) {
        // The lower divider is drawn before the Row, so the bars paint over it.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = chartSize.dp),
            color = colorResource(id = R.color.lightGrey),
        )
        // SpaceBetween spreads the columns across the full width, and Bottom alignment puts their
        // bars on a shared baseline.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // The list index is the selection key. If selectedMonth holds an index that matches no
            // entry, no bar is highlighted. An empty list leaves only the dividers and the badge.
            months.forEachIndexed { index, (monthName, totalEmission) ->
                CarbonFootprintWidgetDashboardChartMonth(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    monthLabel = monthName,
                    totalEmission = totalEmission,
                    isSelected = selectedMonth.value == index,
                    onClick = {
                        selectedMonth.value = index
                    },
                )
            }
        }

        // The upper divider is 109 dp from the bottom and is drawn after the Row, so it lies over
        // any bar tall enough to reach it.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 109.dp),
            color = colorResource(id = R.color.lightGrey),
        )
        // Scale badge lifted so that it sits centred on the upper divider
        Text(
            modifier = Modifier
                .size(44.dp, chartSize.dp)
                .align(Alignment.BottomStart)
                .offset(y = (-97).dp)
                .background(colorResource(id = R.color.lightGrey), RoundedCornerShape(12.dp))
                .wrapContentHeight(Alignment.CenterVertically),
            text = stringResource(R.string.carbon_widget_scale),
            textAlign = TextAlign.Center,
            style = LegacyTypography.FontRubik_Small,
            color = colorResource(id = R.color.doveGray),
        )
    }
}

@Composable
fun CarbonFootprintWidgetDashboardChartMonth(
    modifier: Modifier = Modifier,
    monthLabel: String,
    totalEmission: Float,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // A minimum height of 110 dp with Bottom arrangement keeps short bars pinned to the bottom, so
    // all columns line up with one another.
    Column(
        modifier = modifier.heightIn(min = 110.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom,
    ) {
        // Bar height in dp, scaled from the month's emission value
        val barHeight = (85 * totalEmission / 1000).roundToInt()
        // Bar height is 85 dp per 1000 of emission: 500 gives 42.5, which rounds to 43 dp. A value
        // of 2000 gives 170 dp, and the column grows past its 110 dp minimum. The bar is clickable
        // with no indication, so taps show no ripple. A selected bar is fully opaque and raised 4
        // dp, while an unselected one uses 0.2 alpha and no elevation.
        Card(
            modifier = Modifier
                .size(32.dp, barHeight.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = colorResource(R.color.shamrockGreen).copy(if (isSelected) 1.0f else 0.2f),
            elevation = if (isSelected) 4.dp else 0.dp,
            content = { },
        )
        // The month label switches to semibold when its bar is selected.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = monthLabel,
            color = colorResource(id = R.color.mineShaft),
            style = if (isSelected) LegacyTypography.FontRubik_SemiBold else LegacyRegularTypography.FontRubik_Regular,
        )
    }
}
