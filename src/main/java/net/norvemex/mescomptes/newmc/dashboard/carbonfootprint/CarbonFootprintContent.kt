/*
 * Draws the carbon footprint dashboard card for each CarbonFootprintState case as Compose UI, all
 * on the same rounded, flat card with GYTheme spacing. Activated keeps the index of the selected
 * month in remembered state and reads that month for its title and monthly CO2 line. It hands the
 * same MutableState to CarbonFootprintWidgetDashboardChart, so any write to it there recomposes
 * the card with the new month. NoData, VisibleSoon and NotActivated all delegate to the private
 * ImageTextAndButton and differ only in their texts and button style, while loading shows just a
 * centred brand loader.
 */
package net.norvemex.mescomptes.newmc.dashboard.carbonfootprint

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetMonthDisplayModel
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystem.components.loader.LoaderComponent
import fr.lorveto.newcarbonfootprint.widget.CarbonFootprintState
import net.norvemex.mescomptes.R

/**
 * Has no fields, so every call depends only on its arguments and on what Activated and
 * ImageTextAndButton remember.
 */
object CarbonFootprintContent {

    /**
     * The card's content comes from the month at selectedMonthIndex. With three months the index
     * starts at 2, so the title and CO2 line show the third month until the index changes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Activated(uiState: CarbonFootprintState.ActivatedWithData) {
        // The last month is selected initially; the chart updates this state
        val selectedMonthIndex: MutableState<Int> = remember(uiState.monthList.size) { mutableStateOf(uiState.monthList.size - 1) }
        // Throws when monthList is empty, because the initial index is then -1. The remember is
        // keyed on the list size, so a later uiState with a different number of months resets
        // the index to its last month.
        val selectedMonth: CarbonFootprintWidgetMonthDisplayModel = uiState.monthList[selectedMonthIndex.value]
        // Same shape, container colour and zero elevation as the card in ImageTextAndButton, so
        // the card's frame does not change when the state changes.
        Card(
            onClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GYTheme.spacing.s.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor =  GYTheme.colorAliases.X1,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            interactionSource = remember { MutableInteractionSource() },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = GYTheme.spacing.s.dp),
            ) {
                // The month label is lowered and then only its first character is raised, so "ABC
                // DEF" is shown as "Abc def".
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = GYTheme.spacing.s.dp),
                    text = selectedMonth.fullMonthAndYear.lowercase().replaceFirstChar { it.uppercase() },
                    style = GYTheme.typography.A3,
                )
                // The string resource receives the month's consumption already formatted with its
                // short unit as its format argument.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = GYTheme.spacing.s.dp)
                        .padding(top = GYTheme.spacing.s.dp),
                    text = stringResource(R.string.carbon_footprint_monthly_co2, selectedMonth.monthConsumptionWithShortUnitName),
                    style = GYTheme.typography.B1,
                )
                // Each month becomes a pair of its short name and its consumption as a Float, in
                // list order, so pair positions match the indices used in selectedMonthIndex. The
                // MutableState itself is passed rather than its value, which lets the chart change
                // the selection.
                CarbonFootprintWidgetDashboardChart(
                    modifier = Modifier
                        .padding(horizontal = GYTheme.spacing.s.dp)
                        .padding(top = GYTheme.spacing.s.dp),
                    months = uiState.monthList.map { month -> Pair(month.shortMonthName, month.monthConsumption.toFloat()) },
                    selectedMonth = selectedMonthIndex,
                )
                // Fixed caption under the chart, the same whatever month is selected.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = GYTheme.spacing.s.dp, vertical = GYTheme.spacing.s.dp),
                    text = stringResource(R.string.carbon_footprint_evolution),
                    style = GYTheme.typography.B3,
                )
            }
        }
    }

    @Composable
    fun NoData(uiState: CarbonFootprintState.NoData) {
        // The state's date is the heading, and enabled = false gives the Tertiary button style.
        ImageTextAndButton(
            text =  uiState.date,
            painter = painterResource(R.drawable.ic_world),
            detail = stringResource(R.string.carbon_footprint_no_data_detail),
            enabled = false,
            buttonText = stringResource(R.string.carbon_footprint_eco),
            onClick = {},
        )
    }

    @Composable
    fun VisibleSoon(uiState: CarbonFootprintState.VisibleSoon) {
        // Identical to NoData except for the detail text, so both render the same layout with the
        // date heading and Tertiary button.
        ImageTextAndButton(
            text =  uiState.date,
            painter = painterResource(R.drawable.ic_world),
            detail = stringResource(R.string.carbon_footprint_soon_detail),
            enabled = false,
            buttonText = stringResource(R.string.carbon_footprint_eco),
            onClick = {},
        )
    }

    /**
     * Shown while the view model loads the consent and the months.
     */
    @Composable
    fun loading() {
        // xl vertical padding gives the loader some height in the dashboard while no card is
        // shown.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = GYTheme.spacing.xl.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoaderComponent.Brand()
        }
    }

    @Composable
    fun NotActivated() {
        // No text is passed, so the heading is left out, and enabled = true selects the Primary
        // button style.
        ImageTextAndButton(
            painter = painterResource(R.drawable.ic_world),
            detail = stringResource(R.string.carbon_footprint_estimation_detail),
            enabled = true,
            buttonText = stringResource(R.string.carbon_footprint_estimation),
            onClick = {},
        )
    }

    /**
     * Shared layout for the cards without data: an optional heading, a 64 dp image, a detail line
     * and one full-width button. The onClick parameter reaches only the Card. The enabled flag
     * only picks Primary or Tertiary, and each branch passes enabled = true and its own empty
     * lambda to its button.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ImageTextAndButton(
        text: String? = null,
        painter: Painter,
        detail: String,
        enabled: Boolean,
        buttonText: String,
        onClick: () -> Unit = {},
    ) {
        Card(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GYTheme.spacing.s.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor =  GYTheme.colorAliases.X1,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            interactionSource = remember { MutableInteractionSource() },
        ) {
            // Children are centred and spaced by the s spacing. The top padding is xl, while the
            // bottom spacing comes from the button's own bottom padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = GYTheme.spacing.xl.dp),
                verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.s.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null text drops the heading entirely, so the image becomes the first child and
                // no empty row takes up space.
                if (text != null) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = GYTheme.spacing.s.dp),
                        text = text,
                        style = GYTheme.typography.A3,
                    )
                }
                // With a null contentDescription, accessibility services treat the image as
                // decorative.
                Image(
                    modifier = Modifier.size(64.dp),
                    painter = painter,
                    contentDescription = null,
                )
                Text(
                    modifier = Modifier
                        .padding(horizontal = GYTheme.spacing.s.dp),
                    text = detail,
                    style = GYTheme.typography.B3,
                )
                // Both branches use the same modifier and text, so switching enabled changes only
                // the button's style.
                if (enabled) {
                    ButtonsComponent.Primary(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = GYTheme.spacing.s.dp)
                            .padding(bottom = GYTheme.spacing.s.dp),
                        text = buttonText,
                        enabled = true,
                        onClick = {},
                    )
                } else {
                    ButtonsComponent.Tertiary(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = GYTheme.spacing.s.dp)
                            .padding(bottom = GYTheme.spacing.s.dp),
                        text = buttonText,
                        enabled = true,
                        onClick = {},
                    )
                }
            }
        }
    }
}
