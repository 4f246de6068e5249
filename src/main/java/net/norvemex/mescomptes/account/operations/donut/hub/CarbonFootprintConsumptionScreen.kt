/*
 * Renders a carbon-footprint card for the expenses screen, choosing its content from the state
 * flow exposed by the view model. The entry composable collects that state and maps each case to a
 * variant: nothing, a spinner, a discovery card with a primary button, a card with no data, or a
 * card showing the latest month with a badge for the month before. The three card variants share
 * the title, body and decorative image pieces. Each card wraps the caller's redirect callback so
 * that the view model's trackButton runs before it.
 */
package net.norvemex.mescomptes.account.operations.donut.hub

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetDisplayModel
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetUiState
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.AppColors
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R

/**
 * Every visible card calls viewModel.trackButton before onRedirectToCarbonFootprintInformation.
 * The two cards without data send the same label, and the card with data sends a different one.
 */
@Composable
fun CarbonFootprintConsumptionScreen(
    viewModel: CarbonFootprintWidgetViewModel,
    modifier: Modifier = Modifier,
    onRedirectToCarbonFootprintInformation: () -> Unit,
) {
    // The transparent Surface adds a 2.dp elevation around whichever variant is chosen. It is
    // still composed in the Inactive state, even though nothing is placed inside it then.
    Surface(
        modifier = modifier.fillMaxWidth(),
        elevation = 2.dp,
        color = Color.Transparent,
    ) {
        // collectAsState recomposes this block on each new state value. Copying the value into
        // currentUiState gives a local that the when can smart-cast, which a delegated property
        // would not allow, so currentUiState.carbonFootprintMonthList is reachable in the last
        // branch.
        val uiState: CarbonFootprintWidgetUiState by viewModel.uiState.collectAsState()
        when (val currentUiState = uiState) {
            CarbonFootprintWidgetUiState.Inactive -> Unit
            // Loading shows only a centred spinner, with no title or image.
            CarbonFootprintWidgetUiState.Loading -> CarbonFootprintConsumptionLoader()
            is CarbonFootprintWidgetUiState.NoConsent -> NotActivatedCarbonFootPrintExpensesWidget(onRedirectToCarbonFootprintInformation = {
                viewModel.trackButton("Dépenses - découvir empreinte carbone")
                onRedirectToCarbonFootprintInformation()
            })

            is CarbonFootprintWidgetUiState.NoData -> ActivatedWithoutDataCarbonFootprintExpensesWidget(
                onRedirectToCarbonFootprintInformation = {
                    viewModel.trackButton("Dépenses - découvir empreinte carbone")
                    onRedirectToCarbonFootprintInformation()
                })

            is CarbonFootprintWidgetUiState.ActivatedWithDataCarbonFootprintWidgetUiState -> ActivatedWithDataCarbonFootprintExpensesWidget(
                onRedirectToCarbonFootprintInformation = {
                    viewModel.trackButton("Dépenses - diminuer  empreinte carbone")
                    onRedirectToCarbonFootprintInformation()
                }, monthListDisplayModel = currentUiState.carbonFootprintMonthList
            )
        }
    }

}

/**
 * Centres the accent-coloured spinner across the full width, with 16.dp of padding on every side.
 */
@Composable
fun CarbonFootprintConsumptionLoader(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) { CircularProgressIndicator(color = colorAccent()) }
}


@Composable
fun NotActivatedCarbonFootPrintExpensesWidget(
    modifier: Modifier = Modifier,
    onRedirectToCarbonFootprintInformation: () -> Unit
) {
    // The image is emitted as a sibling of the Column rather than inside it. Both therefore sit in
    // the Surface's content, with the decorative image drawn first and the text drawn over it.
    CarbonFootprintExpensesWidgetImage(
        R.drawable.bg_expenses_carbon_footprint_leaf,
    )
    Column(
        modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        CarbonFootPrintExpensesWidgetTitle()
        CarbonFootprintExpensesWidgetBody(
            R.string.carbon_widget_inactive_content,
        )
        // Only this card, the one shown without consent, uses the labelled primary button; the
        // other two cards end with CarbonFootPrintExpensesWidgetFooter instead.
        CarbonFootPrintExpensesWidgetFooterButton(onDiscoverFeature = onRedirectToCarbonFootprintInformation)
    }
}

@Composable
fun CarbonFootPrintExpensesWidgetTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.carbon_expense_widget_title),
        modifier = modifier,
        style = LegacyTextStyles.headline(),
        color = colorResource(R.color.textDark),
    )
}


@Composable
fun CarbonFootprintExpensesWidgetSubTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.carbon_widget_subtitle),
        modifier = modifier.padding(top = 4.dp),
        style = LegacyTextStyles.subtitle,
        color = colorResource(R.color.doveGray),
    )
}

/**
 * painter is a drawable resource id. The null contentDescription marks the image as decorative,
 * and BottomEnd places the drawing in the lower right of the space the image is given.
 */
@Composable
fun CarbonFootprintExpensesWidgetImage(
    @DrawableRes painter: Int,
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(painter),
        modifier = modifier
            .padding(top = 16.dp, end = 16.dp),
        alignment = Alignment.BottomEnd,
        contentDescription = null
    )
}


/**
 * Takes a string resource id and fills the width, so longer text wraps within the card's side
 * padding.
 */
@Composable
fun CarbonFootprintExpensesWidgetBody(
    @StringRes text: Int,
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(text),
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        style = AppTheme.description(),
        color = colorResource(R.color.doveGray),
    )
}

/**
 * Unlike the other cards it takes no modifier, so its column always starts from a fresh Modifier
 * with the fixed 16.dp padding.
 */
@Composable
fun ActivatedWithDataCarbonFootprintExpensesWidget(
    onRedirectToCarbonFootprintInformation: () -> Unit,
    monthListDisplayModel: CarbonFootprintWidgetDisplayModel
) {
    CarbonFootprintExpensesWidgetImage(R.drawable.bg_expenses_carbon_footprint_leaf)
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        CarbonFootPrintExpensesWidgetTitle()
        // The subtitle appears only in this variant.
        CarbonFootprintExpensesWidgetSubTitle()
        CarbonFootprintExpenseWithDataWidgetBody(monthListDisplayModel)
        CarbonFootPrintExpensesWidgetFooter(onDiscoverHowToReduceConsumption = onRedirectToCarbonFootprintInformation)
    }
}

@Composable
fun CarbonFootPrintExpensesWidgetFooterButton(
    modifier: Modifier = Modifier,
    onDiscoverFeature: () -> Unit
) {
    MCButtons.PrimaryButton(
        text = stringResource(id = R.string.carbon_widget_inactive_button),
        onClick = onDiscoverFeature,
        modifier = modifier
            .padding(top = 16.dp, bottom = 16.dp),
    )
}

@Composable
fun CarbonFootPrintExpensesWidgetFooter(
    modifier: Modifier = Modifier,
    onDiscoverHowToReduceConsumption: () -> Unit
) {
    Button(
        contentPadding = PaddingValues(),
        modifier = modifier,
        onClick = onDiscoverHowToReduceConsumption,
        content = {})
}

@Composable
fun CarbonFootprintExpenseWithDataWidgetBody(monthListDisplayModel: CarbonFootprintWidgetDisplayModel) {

    // For a list of January, February and March, currentMonth is March and beforeLastMonth is
    // February. For a list holding only March, the row shows March and no badge follows. An empty
    // list draws neither.
    val currentMonth = monthListDisplayModel.carbonFootprintMonthList.lastOrNull()
    // With two or more entries this is the month before the last. With fewer entries there is no
    // previous month, so this is null and no badge is drawn.
    val beforeLastMonth =
        monthListDisplayModel.carbonFootprintMonthList.takeLast(2).takeIf { it.size == 2 }?.firstOrNull()

    currentMonth?.let { displayMonth ->
        Row(
            modifier = Modifier
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
        ){

            // Both texts align on their baseline, so the large h1 figure and the smaller month
            // label share one line despite their different sizes. The figure keeps 12.dp of space
            // before the label.
            Text(
                text = displayMonth.monthConsumptionWithShortUnitName,
                style = LegacySubtitleTheme.h1,
                color = colorResource(R.color.textDark),
                modifier = Modifier.alignByBaseline().padding(end = 12.dp)
            )
            // The resource string is formatted with fullMonthAndYear as its argument.
            Text(
                text = stringResource(
                    R.string.carbon_widget_consumption_month,
                    displayMonth.fullMonthAndYear
                ),
                modifier = Modifier.alignByBaseline(),
                style = LegacyTextStyles.body(),
                color = colorResource(R.color.textDark),
            )
        }

    }
    // Drawn whenever the list holds at least two months, independent of the row above.
    beforeLastMonth?.let { displayMonth ->

        Spacer(
            Modifier.size(8.dp)
        )
        // uppercase runs after formatting, so the inserted consumption text, unit included, is
        // uppercased too; with no locale argument, Kotlin's uppercase uses the invariant locale.
        // The padding comes after the background, so the rounded coloured badge extends 8.dp
        // sideways and 4.dp vertically beyond the text.
        Text(
            text = stringResource(
                R.string.carbon_expense_widget_body_with_data_past_month_consumption,
                displayMonth.monthConsumptionWithShortUnitName
            ).uppercase(),
            modifier = Modifier
                .background(
                    color = AppColors.secondaryColor, shape = RoundedCornerShape(2.dp)
                )
                .padding(
                    horizontal = 8.dp, vertical = 4.dp
                ),
            style = AppTheme.smallBold,
            color = colorResource(R.color.white),
        )
    }
}


/**
 * Same layout as the card shown without consent, but with its own image and body text. It ends
 * with the footer button in place of the labelled primary button.
 */
@Composable
fun ActivatedWithoutDataCarbonFootprintExpensesWidget(
    onRedirectToCarbonFootprintInformation: () -> Unit
) {
    CarbonFootprintExpensesWidgetImage(
        R.drawable.bg_expenses_carbon_footprint_without_data
    )
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        CarbonFootPrintExpensesWidgetTitle()
        CarbonFootprintExpensesWidgetBody(
            R.string.carbon_expense_widget_body_activated_without_data
        )
        CarbonFootPrintExpensesWidgetFooter(onDiscoverHowToReduceConsumption = onRedirectToCarbonFootprintInformation)
    }
}
