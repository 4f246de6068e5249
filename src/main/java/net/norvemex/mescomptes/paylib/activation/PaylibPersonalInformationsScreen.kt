/*
 * Renders the personal-information step of Paylib activation, switching between a spinner, the
 * filled-in content or an error dialog according to the view model's state. Data goes one way: the
 * collected state's display model is handed to a stateless content composable. User actions come
 * back through lambdas: account choice to the view model, validation and phone-number changes to
 * navigation callbacks, and taps to analytics. Loading is started from composition while the state
 * is Idle, so the view model must leave Idle for the screen to show anything else.
 */
package net.norvemex.mescomptes.paylib.activation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibPersonalInformationsDisplayModel
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibPersonalInformationsViewModel
import fr.lorveto.bellaren.paylib.activation.infrastructure.PersonalInformationsState
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.composable.SpinnerMC
import net.norvemex.mescomptes.ui.composable.stepper.Stepper
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Every exit and forward move is delegated to the caller's callbacks. This composable only chooses
 * what to show for the current state and wires the callbacks in.
 */
@Composable
fun PaylibPersonalInformationsScreen(
    viewModel: PaylibPersonalInformationsViewModel,
    onBackClicked: () -> Unit,
    goToTermsAndConditions: () -> Unit,
    gotToPhoneNumber: () -> Unit,
    analytics: AnalyticsTracker2
) {
    // System back goes through the same onBackClicked as the toolbar arrow, so both ways out
    // behave the same.
    BackHandler { onBackClicked() }

    ScreenContent(
        title = stringResource(id = R.string.paylib_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = { onBackClicked() }
    ) {
        // collectAsState recomposes this block on each new state. The else branch makes any other
        // state render nothing inside the ScreenContent frame.
        when (val state = viewModel.state.collectAsState().value) {
            PersonalInformationsState.Idle -> {
                // This call is made from composition while the state is Idle. Once the view model
                // emits another state, this branch is not taken again.
                viewModel.loadPersonalInformations()
            }
            PersonalInformationsState.Loading -> MCCircularProgressIndicator()
            is PersonalInformationsState.Success -> {
                // The view model's account-selection and the analytics button tracker are wrapped
                // in lambdas, so the content composable never touches either object directly.
                PaylibPersonalInformationsContentScreen(
                    goToTermsAndConditions,
                    gotToPhoneNumber,
                    state.value,
                    { viewModel.selectAccount(it) },
                    { analytics.trackButton(it) }
                )

                // Keyed on Unit, the screen event is sent once each time the Success branch enters
                // composition, not on every recomposition. Leaving Success and coming back sends
                // it again.
                LaunchedEffect(Unit) {
                    analytics.trackScreen("Paylib", "Paiement/paylib/activation/infos personnelles")
                }
            }
            PersonalInformationsState.Empty -> {
                // Empty is shown as a general error, and confirming the dialog leaves the screen
                // through onBackClicked.
                MCCommonGeneralErrorDialog(onConfirm = onBackClicked)
            }
            else -> {}
        }
    }
}

/**
 * Holds no state of its own. Every value shown comes from displayableModel, and every action goes
 * out through one of the four callbacks.
 */
@Composable
fun PaylibPersonalInformationsContentScreen(
    goToTermsAndConditions: () -> Unit,
    gotToPhoneNumber: () -> Unit,
    displayableModel: PaylibPersonalInformationsDisplayModel,
    onSaveAccount: (Int) -> Unit,
    onTrackButton: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.bg_white_color))
    ) {
        // The stepper sits outside the scrolling column, so it stays fixed at the top while the
        // rest scrolls.
        Stepper(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.paylib_subscription_title),
            step = stringResource(id = R.string.paylib_subscription_step)
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = displayableModel.displayedName,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.mineShaft),
                textAlign = TextAlign.Center,
                style = LegacyTextStyles.titleStyle
            )
            Text(
                text = stringResource(id = R.string.paylib_subscription_title_description),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 24.dp),
                color = colorResource(id = R.color.mineShaft),
                textAlign = TextAlign.Start,
                style = AppTheme.paragraph
            )

            Spacer(modifier = Modifier.height(32.dp))
            // BoxWithConstraints supplies maxWidth for the widened column; with 328.dp available,
            // the column is required to measure 344.dp. clipToBounds keeps its drawing within the
            // box's own bounds.
            BoxWithConstraints(Modifier.clipToBounds()) {
                // Field is 16.dp wider than the available width and shifted left by 8.dp
                Column(
                    Modifier
                        .fillMaxWidth()
                        .requiredWidth(maxWidth + 16.dp)
                        .offset(x = (-8).dp)
                ) {
                    // enabled = false and a no-op onValueChange make the number read-only. The
                    // user changes it through the link below instead.
                    TextField(
                        value = displayableModel.telephoneNumber,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(),
                        enabled = false,
                        textStyle = AppTheme.fieldTextStyle(),
                        label = {
                            Text(
                                text = stringResource(id = R.string.paylib_subscription_mobile_number_title),
                                modifier = Modifier.align(Alignment.Start),
                                color = colorResource(id = R.color.grey_darkBoulder),
                                textAlign = TextAlign.Start,
                                style = AppTheme.label
                            )
                        },
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = colorResource(id = R.color.bg_white_color),
                            disabledTextColor = colorResource(id = R.color.doveGray)
                        )
                    )
                }
            }

            // The whole caption is the tap target, and it hands off to gotToPhoneNumber without
            // changing anything on this screen.
            Text(
                text = AnnotatedString(text = stringResource(id = R.string.paylib_subscription_wrong_mobile_number)),
                color = colorResource(id = R.color.doveGray),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { gotToPhoneNumber() },
                style = AppTheme.caption
            )
            Spacer(modifier = Modifier.height(24.dp))

            // The selection is not kept here. Each choice is passed to onSaveAccount, which the
            // outer screen routes to viewModel.selectAccount, and the list comes from the display
            // model on each recomposition.
            SpinnerMC(
                modifier = Modifier.fillMaxWidth(),
                spinnerList = displayableModel.accounts,
                textLabel = stringResource(id = R.string.paylib_subscription_associated_account_title),
                onSelectedOptionText = { onSaveAccount(it) }
            )

            Text(
                text = stringResource(id = R.string.paylib_subscription_associated_account_description),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 8.dp),
                color = colorResource(id = R.color.doveGray),
                textAlign = TextAlign.Start,
                style = AppTheme.bodyXsmallStyle()
            )

            Spacer(modifier = Modifier.weight(1f))

            // Navigation is triggered first and the tracking event second, both in the same click.
            // No account-selection check is made here before moving on.
            MCButtons.PrimaryButton(
                Modifier.align(Alignment.CenterHorizontally),
                stringResource(id = R.string.paylib_validate),
                onClick = {
                    goToTermsAndConditions()
                    onTrackButton("Paylib infos personnelles- valider")
                }
            )

            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
