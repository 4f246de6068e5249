/*
 * Loads card PIN eligibility for one contract and shows one screen for each state the presenter
 * emits, wiring the caller's callbacks into each screen. The contract id goes to the presenter
 * once, and the state the presenter exposes drives which screen is drawn. Each branch that shows a
 * screen, except the failure one, also sends its own screen-view event and forwards button taps to
 * the presenter for tracking.
 */
package net.norvemex.mescomptes.digitizedpin.eligibility

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.pin_digitized.eligibility.presentation.DigitizedPinEligibilityViewModel
import fr.lorveto.pin_digitized.eligibility.presentation.EligibilityViewState
import net.norvemex.mescomptes.digitizedpin.warning.DigitizedPinWarningStateContent
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * All callbacks default to no-ops, so a caller can omit any action it does not handle.
 */
@Composable
fun DigitizedPinEligibilityStateContent(
    contractId: String,
    maskedPan: String,
    onBack: () -> Unit = {},
    onMissedNumberAction: () -> Unit = {},
    onMissedMailAction: () -> Unit = {},
    onWarningPrimaryAction: () -> Unit = {},
    onPinChanged:(String)-> Unit = {},
    onWarningSecondaryAction: () -> Unit = {}
) {
    // The presenter is built by the Dagger component on top of the application component
    val presenter =
        viewModel<DigitizedPinEligibilityViewModel>(factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always returns the presenter cast to T, so it
            // only fits this DigitizedPinEligibilityViewModel request.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel
            > create(modelClass: Class<T>): T {
                // viewModel keeps the instance in the owner's ViewModelStore, so a new component
                // is built only when no presenter exists there yet.
                return EligibilityComponent.builder()
                    .setAppComponent(AppComponentHolder.component)
                    .build()
                    .getPresenter() as T
            }
        })

    // Keyed on Unit, the load runs once per entry into composition and is not repeated if
    // contractId changes later.
    LaunchedEffect(Unit) {
        presenter.loadEligibility(contractId)
    }
    // System back presses go to onBack instead of the default back handling.
    BackHandler(onBack = onBack)
    MdcTheme {
        // Each new state value triggers a recomposition that picks exactly one branch below.
        when(presenter.state.collectAsState().value) {
            EligibilityViewState.ViewStateLoading -> {
                // While loading, the warning content is shown, with the caller's callbacks passed
                // through unchanged.
                DigitizedPinWarningStateContent(
                    contractId = contractId,
                    maskedPan = maskedPan,
                    actionOne = onBack,
                    actionTwo = onMissedMailAction,
                    actionThree = onWarningPrimaryAction,
                    onPhoneNumberClick = onPinChanged,
                    actionFour = onWarningSecondaryAction,
                )
                // This call sits in an effect, so it runs once when the state is entered, not
                // every time this branch recomposes.
                LaunchedEffect(Unit) {
                    presenter.trackScreen(
                        "Comptes et cartes",
                        "Comptes et cartes/mes cartes/gestion de carte/code de ma carte/avertissement"
                    )
                }
            }
            EligibilityViewState.ViewStateEligible -> {
                // Whatever value this screen hands to onTrack is forwarded to the presenter's
                // button tracking.
                DigitizedPinMissedNumberScreen(
                    onUpdateInfosButtonClick = onMissedNumberAction,
                    onFinishButtonClick = onBack,
                    onTrack = { presenter.trackButton(it) }
                )
                // Leaving this state removes the effect, so coming back to it sends the screen
                // event again.
                LaunchedEffect(Unit) {
                    presenter.trackScreen(
                        "Comptes et cartes",
                        "Comptes et cartes/mes cartes/gestion de carte/code de ma carte/numero manquant"
                    )
                }
            }
            EligibilityViewState.ViewStateIneligible -> {
                DigitizedPinMissedMailScreen(
                    onContactAdvisorButtonClick = onMissedMailAction,
                    onFinishButtonClick = onBack,
                    onTrack = { presenter.trackButton(it) }
                )
                LaunchedEffect(Unit) {
                    presenter.trackScreen(
                        "Comptes et cartes",
                        "Comptes et cartes/mes cartes/gestion de carte/code de ma carte/code courrier"
                    )
                }
            }
            // Only this branch and the initial one send no tracking at all.
            EligibilityViewState.ViewStateFailure -> {
                DigitizedPinFraudeScreen(
                    onBackButtonClick = onBack,
                )
            }
            EligibilityViewState.ViewStateUnavailable -> {
                DigitizedPinInaccessibleOperationScreen(
                    onContactAdvisorButtonClick = onMissedMailAction,
                    onFinishButtonClick = onBack,
                    onTrack = { presenter.trackButton(it) }
                )
                LaunchedEffect(Unit) {
                    presenter.trackScreen(
                        "Comptes et cartes",
                        "Comptes et cartes/mes cartes/gestion de carte/code de ma carte/operation non accessible"
                    )
                }
            }
            // The spinner stays until loadEligibility moves the state away from its initial value.
            EligibilityViewState.ViewStateInitial -> {
                MCCircularProgressIndicator()
            }
        }
    }
}
