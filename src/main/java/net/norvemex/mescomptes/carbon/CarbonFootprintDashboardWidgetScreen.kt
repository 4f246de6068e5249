/*
 * Draws the carbon footprint card on the home dashboard from the state flow of
 * CarbonFootprintWidgetViewModel. CarbonFootprintDashboardWidgetScreen collects uiState and picks
 * one composable per state: nothing for Inactive and unlisted states, a spinner for Loading, a
 * no-data card for NoData, a consent card for NoConsent, or the chart card when month data is
 * present. Each clickable path first calls trackButton with a fixed label and then the caller's
 * onDiscoverCarbonFootprintClick. The smaller composables share the title, subtitle and bottom
 * button. The active card keeps the selected month index in remembered state, which both the chart
 * and the value row use.
 */
package net.norvemex.mescomptes.carbon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetUiState
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetDisplayModel
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R

@Composable
fun CarbonFootprintDashboardWidgetScreen(
    carbonFootprintWidgetViewModel: CarbonFootprintWidgetViewModel,
    onDiscoverCarbonFootprintClick: () -> Unit,
) {
    // collectAsState recomposes this screen on every emission of uiState. Binding it to the local
    // val state in the when lets the Activated branch smart cast and read its month list.
    val uiState by carbonFootprintWidgetViewModel.uiState.collectAsState()

    when(val state = uiState) {
        // Emitting nothing here means the dashboard shows no card at all for this state, and the
        // same holds for the else branch.
        CarbonFootprintWidgetUiState.Inactive -> {}
        CarbonFootprintWidgetUiState.Loading -> {
            CarbonFootprintWidgetDashboardLoading()
        }
        CarbonFootprintWidgetUiState.NoData -> {
            // The tracking label is sent before the navigation callback runs. NoData and NoConsent
            // send the same label, so the two cases cannot be told apart from this event alone.
            CarbonFootprintWidgetDashboardNoData(
                onDiscoverCarbonFootprintClick = {
                    carbonFootprintWidgetViewModel.trackButton("Dashboard accueil - d\u00e9couvrir empreinte carbone")
                    onDiscoverCarbonFootprintClick()
                }
            )
        }
        CarbonFootprintWidgetUiState.NoConsent -> {
            // A missing consent is shown with the Inactive layout: an illustration and a primary
            // button instead of the shared bottom button.
            CarbonFootprintWidgetDashboardInactive(
                onDiscoverCarbonFootprintClick = {
                    carbonFootprintWidgetViewModel.trackButton("Dashboard accueil - d\u00e9couvrir empreinte carbone")
                    onDiscoverCarbonFootprintClick()
                }
            )
        }
        is CarbonFootprintWidgetUiState.ActivatedWithDataCarbonFootprintWidgetUiState -> {
            // The label sent for this branch differs from the two above. Only this branch passes
            // month data on.
            CarbonFootprintWidgetDashboardActive(
                monthListDisplayModel = state.carbonFootprintMonthList,
                onDiscoverCarbonFootprintClick = {
                    carbonFootprintWidgetViewModel.trackButton("Dashboard accueil -  diminuer empreinte carbone")
                    onDiscoverCarbonFootprintClick() },
            )
        }
        else -> {}
    }
}

@Composable
fun CarbonFootprintWidgetDashboardActive(
    modifier: Modifier = Modifier,
    monthListDisplayModel: CarbonFootprintWidgetDisplayModel,
    onDiscoverCarbonFootprintClick: () -> Unit
) {
    // The index starts on the last entry, the rightmost bar. With six months it starts at 5.
    // remember has no key, so the index is computed on the first composition only and is kept even
    // if a later list has another size.
    val currentMonth = remember {
        //On sélectionne la barre du mois le plus récent à droite
        mutableStateOf(monthListDisplayModel.carbonFootprintMonthList.size - 1)
    }

    Column(
        modifier = modifier,
    ) {

        CarbonFootprintWidgetDashboardTitle(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        )

        CarbonFootprintWidgetDashboardSubTitle(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
        )

        // Each month becomes a pair of its short name and its consumption as a Float. The
        // MutableState itself is passed, not its value, so the chart and the lookup below share
        // the same selection.
        CarbonFootprintWidgetDashboardChart(
            modifier = Modifier
                .padding(horizontal = 32.dp),
            months = monthListDisplayModel.carbonFootprintMonthList.map { it.shortMonthName to it.monthConsumption.toFloat() },
            selectedMonth = currentMonth,
        )

        // Reading currentMonth.value during composition subscribes this card to the state. Any
        // change of the index recomposes the value row with that month's label and consumption.
        val currentMonthModel = monthListDisplayModel.carbonFootprintMonthList[currentMonth.value]
        // The full month and year are lowercased before they are formatted into the
        // carbon_widget_consumption_month string.
        CarbonFootprintWidgetDashboardConsumptionValue(
            modifier = Modifier
                .padding(top = 24.dp),
            consumptionLabel = currentMonthModel.monthConsumptionWithShortUnitName,
            monthLabel = currentMonthModel.fullMonthAndYear.lowercase()
        )

        CarbonFootprintWidgetDashboardBottomButton(
            modifier = Modifier
                .padding(top = 16.dp),
            onClick = onDiscoverCarbonFootprintClick,
        )
    }
}

/**
 * Places a divider above a full-width button. The active and no-data cards both use it, so
 * changing it changes both.
 */
@Composable
fun CarbonFootprintWidgetDashboardBottomButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        HorizontalDivider()

        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(id = R.string.carbon_expense_widget_no_data_discover_how_to_reduce))
        }
    }
}

@Composable
fun CarbonFootprintWidgetDashboardConsumptionValue(
    modifier: Modifier = Modifier,
    consumptionLabel: String,
    monthLabel: String
) {
    // The consumption value and the month text sit centred together on one line and are aligned
    // vertically.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = consumptionLabel,
            color = colorResource(id = R.color.mineShaft),
            style = LegacyTextStyles.titleStyle,
        )

        // monthLabel is the format argument of the string resource. A resource without a
        // placeholder would leave the month out.
        Text(
            text = stringResource(id = R.string.carbon_widget_consumption_month, monthLabel),
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(id = R.color.mineShaft),
            style = AppTheme.bodyStyle
        )
    }
}

@Composable
fun CarbonFootprintWidgetDashboardInactive(
    modifier: Modifier = Modifier,
    onDiscoverCarbonFootprintClick: () -> Unit,
) {
    // Padding is applied once to the whole column here. The active and no-data cards instead pad
    // each child on its own.
    Column(
        modifier = modifier.padding(16.dp),
    ) {

        CarbonFootprintWidgetDashboardTitle()

        // align comes from ColumnScope and centres only the illustration and the button. The text
        // below relies on TextAlign.Center instead.
        CarbonFootprintWidgetInactiveIllustration(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .align(Alignment.CenterHorizontally),
        )

        Text(
            text = stringResource(id = R.string.carbon_widget_inactive_content),
            color = colorResource(id = R.color.mineShaft),
            textAlign = TextAlign.Center,
            style = AppTheme.bodyStyle
        )

        MCButtons.PrimaryButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.carbon_widget_inactive_button),
            onClick = onDiscoverCarbonFootprintClick
        )
    }
}

@Composable
fun CarbonFootprintWidgetDashboardLoading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(16.dp),
    ) {

        CarbonFootprintWidgetDashboardTitle()

        // The spinner sits centred below the title and is tinted with the theme accent from
        // colorAccent.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            color = colorAccent(),
        )
    }
}

@Composable
fun CarbonFootprintWidgetDashboardNoData(
    modifier: Modifier = Modifier,
    onDiscoverCarbonFootprintClick: () -> Unit,
) {

    Column(
        modifier = modifier,
    ) {

        CarbonFootprintWidgetDashboardTitle(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        )

        // Unlike in the active card, the subtitle here has no bottom padding; the image's 36dp
        // vertical padding provides the spacing.
        CarbonFootprintWidgetDashboardSubTitle(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        )

        Image(
            painter = painterResource(id = R.drawable.ic_carbon_widget_no_data),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 36.dp)
                .align(Alignment.CenterHorizontally),
        )

        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.carbon_expense_widget_body_activated_without_data),
            color = colorResource(id = R.color.mineShaft),
            textAlign = TextAlign.Center,
            style = AppTheme.bodyStyle
        )

        CarbonFootprintWidgetDashboardBottomButton(
            modifier = Modifier
                .padding(top = 16.dp),
            onClick = onDiscoverCarbonFootprintClick,
        )
    }

}

@Composable
fun CarbonFootprintWidgetDashboardSubTitle(
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is chained after the caller's modifier, so any padding the caller passes is
    // applied before the width is filled.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(id = R.string.carbon_widget_subtitle),
        color = colorResource(id = R.color.doveGray),
        style = LegacyTextStyles.subtitle,
    )
}

@Composable
fun CarbonFootprintWidgetDashboardTitle(
    modifier: Modifier = Modifier
) {
    // Used by every visible state, so a change to this title's style or text shows up on all of
    // them.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(id = R.string.carbon_expense_widget_title),
        color = colorResource(id = R.color.textDark),
        style = LegacyTextStyles.titleStyle
    )
}

/**
 * The consent-missing widget's illustration: the carbon footprint picture of the extra banking services.
 */
@Composable
fun CarbonFootprintWidgetInactiveIllustration(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied as given, and the null description again marks the picture
    // as decorative.
    Image(
        painter = painterResource(id = R.drawable.ic_extrabankingservices_details_carbon_footprint),
        contentDescription = null,
        modifier = modifier,
    )
}
