/*
 * Provides ready-made composable lambdas that render the carbon footprint widget in its three
 * states, each inside a full-width card with 2.dp elevation. Each card lambda takes a content
 * lambda declared just above it: not activated, activated without data, or activated with a chart
 * of three sample months. All click callbacks are empty, so these lambdas show layout only. Object
 * properties initialise in declaration order, so each content lambda must stay above the card that
 * reads it.
 */
package net.norvemex.mescomptes.account.operations.donut.hub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.carbonfootprint.consumption.domain.MonthAndYear
import fr.lorveto.carbonfootprint.widget.infrastructure.ConsumptionChartModels
import fr.lorveto.carbonfootprint.widget.infrastructure.MonthlyConsumptionChartModel
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import net.norvemex.mescomptes.R
import org.threeten.bp.Month

internal object CarbonFootprintComposableSingletons {

    /**
     * The RowScope receiver lets this lambda fill a button's row content slot; it draws the
     * no-data call to action in doveGray with the legacy button typography.
     */
    val noDataTextButtonLambda: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.carbon_expense_widget_no_data_discover_how_to_reduce)
        val typography = LegacyTypography.button
        Text(
            text = text,
            color = colorResource(R.color.doveGray),
            style = typography
        )
    }

    /**
     * Shows the not-activated widget with a no-op click handler.
     */
    val emptyButtonLambda: @Composable () -> Unit = {
        notActivatedExpensesWidget {}
    }

    val firstDividerLambda: @Composable () -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            elevation = 2.dp,
            content = emptyButtonLambda
        )
    }

    /**
     * Shows the activated widget in its empty state with a no-op callback.
     */
    val emptyCallbackLambda: @Composable () -> Unit = {
        activatedWithoutDataWidget({})
    }

    val secondDividerLambda: @Composable () -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            elevation = 2.dp,
            content = emptyCallbackLambda
        )
    }

    /**
     * The co2 values and their labels are both written out here, not derived from each other:
     * 1200.0 is shown as "1,2t" and 900.24 as "900 kg". Editing one does not update the other.
     */
    val monthlyChartLambda: @Composable () -> Unit = {
        // Sample monthly footprint values shown in the chart
        val listOf = listOf(
            MonthlyConsumptionChartModel(
                monthAndYear = MonthAndYear(Month.NOVEMBER, 2022),
                monthAndYearLabel = "November 2022",
                monthLabel = "Nov",
                co2 = 1200.0,
                co2Label = "1,2t"
            ),
            MonthlyConsumptionChartModel(
                monthAndYear = MonthAndYear(Month.DECEMBER, 2022),
                monthAndYearLabel = "Décembre 2022",
                monthLabel = "Déc",
                co2 = 1000.0,
                co2Label = "1,0t"
            ),
            MonthlyConsumptionChartModel(
                monthAndYear = MonthAndYear(Month.JANUARY, 2023),
                monthAndYearLabel = "Janvier 2023",
                monthLabel = "Jan",
                co2 = 900.24,
                co2Label = "900 kg"
            )
        )
        activatedWithDataWidget(
            onViewFootprintButtonClicked = {},
            chartModels = ConsumptionChartModels(listOf)
        )
    }

    /**
     * Wraps the sample chart so it gets the same card styling as the other two states.
     */
    val thirdDividerLambda: @Composable () -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            elevation = 2.dp,
            content = monthlyChartLambda
        )
    }
}
