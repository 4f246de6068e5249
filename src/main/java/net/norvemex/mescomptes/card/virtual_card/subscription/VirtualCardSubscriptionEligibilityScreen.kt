/*
 * Maps the eligibility view model's state to one of several virtual card subscription screens and
 * reports analytics for each. The composable collects the view model's state flow and renders one
 * branch per state. Button clicks go to the caller's callbacks, some after tracking a button
 * event. Two actions go back to the view model: submitting the eligible form saves the card, and
 * retrying on the closed screen reloads accounts. When the state becomes saving, the screen
 * navigates to the summary route through the supplied controller.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.EligibilityUiState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardSubscriptionEligibilityViewModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import unnamed.PersonalRoute

/**
 * onNotStartedClick defaults to a no-op, so the primary button of the not-started screen does
 * nothing unless the caller passes one.
 */
@Composable
fun VirtualCardSubscriptionEligibilityScreen(
    viewModel: VirtualCardSubscriptionEligibilityViewModel,
    onContactAdvisorButtonClick: () -> Unit,
    onFinishButtonClick: () -> Unit,
    onContractButtonClick: () -> Unit,
    onBackClick: () -> Unit,
    onNotStartedClick: () -> Unit = {},
    analyticsWrapper: AnalyticsTracker2,
    navController: NavHostController,
) {
    // This is registered outside the state switch, so system back calls onBackClick in every
    // state, including loading and saving.
    BackHandler(onBack = onBackClick)
    MdcTheme {
        val uiState by viewModel.uiState.collectAsState()
        // Binding the state to a local lets the smart cast expose displayModel, code and message,
        // which a delegated property would not allow.
        when (val newState = uiState) {
            is EligibilityUiState.EligibleUiState -> {
                // onSubmit hands its debit type and account id to saveVirtualCard, which takes
                // them in the opposite order, account id first.
                VirtualCardSubscriptionEligible(
                    displayModel = newState.displayModel,
                    onBack = onBackClick,
                    onSubmit = { debitType, accountId ->
                        analyticsWrapper.trackButton("Carte virtuelle - etape 1 continuer")
                        viewModel.saveVirtualCard(accountId, debitType)
                    },
                )
                // Keyed on Unit, the screen view fires once each time this branch enters
                // composition; leaving for another state and coming back fires it again.
                LaunchedEffect(Unit) {
                    analyticsWrapper.trackScreenView(
                        contentType = "Offres",
                        screen = "Offres/carte virtuelle/souscription/etape 1 choix du compte et debit",
                    )
                }
            }

            is EligibilityUiState.IneligibleUiState -> {
                VirtualCardSubscriptionIneligibleScreen(
                    primaryAction = {
                        analyticsWrapper.trackButton("Carte virtuelle - ineligibilite contact conseiller")
                        onContactAdvisorButtonClick()
                    },
                    secondaryAction = onFinishButtonClick,
                )
                // Because the key is Unit, a new code or message that arrives while the state
                // stays ineligible is not reported again; only the values present on entry are
                // sent.
                LaunchedEffect(Unit) {
                    analyticsWrapper.trackScreenView(
                        contentType = "Offres",
                        screen = "Offres/carte virtuelle/souscription/erreur ineligibilite",
                        properties = mapOf(
                            "msgerror.code" to newState.code,
                            "msgerror.nom" to newState.message,
                        )
                    )
                }
            }

            // No analytics are sent here; only a spinner shows until the view model emits the next
            // state.
            EligibilityUiState.LoadingUiState -> {
                MCCircularProgressIndicator()
            }

            EligibilityUiState.BlockedUiState -> {
                VirtualCardSubscriptionSubscribed(
                    primaryAction = {
                        analyticsWrapper.trackButton("Carte virtuelle - carte deja detenue contact")
                        onContactAdvisorButtonClick()
                    },
                    secondaryAction = onFinishButtonClick,
                )
                LaunchedEffect(Unit) {
                    analyticsWrapper.trackScreenView(
                        contentType = "Offres",
                        screen = "Offres/carte virtuelle/souscription/erreur carte deja detenue",
                    )
                }
            }

            EligibilityUiState.ClosedUiState -> {
                // The retry button calls loadAccounts, and the branch shown afterwards depends on
                // the state the view model then emits.
                VirtualCardSubscriptionTechnicalSubscription(
                    onMainButtonClick = { onFinishButtonClick() },
                    onSecondaryButtonClick = {
                        analyticsWrapper.trackButton("Carte virtuelle - pb technique renouveler demande")
                        viewModel.loadAccounts()
                    },
                )
                LaunchedEffect(Unit) {
                    analyticsWrapper.trackScreenView(
                        contentType = "Offres",
                        screen = "Offres/carte virtuelle/souscription/erreur probleme technique",
                    )
                }
            }

            // Unlike the other result screens, neither button here tracks a click, and no screen
            // view is sent.
            EligibilityUiState.NotStartedUiState -> {
                VirtualCardSubscriptionMissionPhoneOrEmail(
                    primaryAction = onNotStartedClick,
                    secondaryAction = onFinishButtonClick,
                )
            }

            EligibilityUiState.UnavailableUiState -> {
                VirtualCardSubscriptionWaitingSignature(
                    onMainButtonClick = {
                        analyticsWrapper.trackButton("Carte virtuelle - demande en cours voir contrat")
                        onContractButtonClick()
                    },
                    onSecondaryButtonClick = onFinishButtonClick,
                )
                LaunchedEffect(Unit) {
                    analyticsWrapper.trackScreenView(
                        contentType = "Offres",
                        screen = "Offres/carte virtuelle/souscription/erreur demande en cours",
                    )
                }
            }

            EligibilityUiState.SavingUiState -> {
                // Nothing is drawn in this state. Navigation runs once per entry into saving, so
                // recomposition while saving does not push the summary route twice.
                LaunchedEffect(key1 = Unit) {
                    navController.navigate(PersonalRoute.SummaryRoute.route)
                }
            }
        }
    }
}
