/*
 * Runs a free-payment flow for one life insurance contract as a Compose stepper. onCreate injects
 * four view models through a Dagger component, asks the step-1 view model to load the contract
 * whose id arrived in the intent extra set by newIntent, then builds a navigation host whose
 * routes map to the step screens and to a counsellor-contact screen. A shared common view model
 * drives the advisor action icon and the contact dialog, and confirming that dialog opens the
 * dialer. Critical errors reported by steps 1 and 3 finish the activity.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentCommonViewModel
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep1ViewModel
import fr.lorveto.lifeinsurance.infrastructure.payment.PaymentStatusViewModel
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep3ViewModel as PaymentStep3ViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view.LifeInsuranceContactCounsellorScreen
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.composable.stepper.StepperNavHost
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class LifeInsurancePaymentActivity : GreenActivity() {

    /**
     * These lateinit fields are filled only by handleActivity in onCreate, so reading any of them
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var lifeInsurancePaymentCommonViewModel: LifeInsurancePaymentCommonViewModel
    @Inject
    lateinit var lifeInsurancePaymentStep1ViewModel: LifeInsurancePaymentStep1ViewModel
    @Inject
    lateinit var lifeInsurancePaymentStep2ViewModel: PaymentStatusViewModel
    @Inject
    lateinit var lifeInsurancePaymentStep3ViewModel: PaymentStep3ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any view model is used, since every
        // later line reads the injected fields.
        DaggerLifeInsurancePaymentComponent.builder().setApplication(AppComponentHolder.getComponent()).build().handleActivity(this)
        super.onCreate(savedInstanceState)
        // The key must match the one written by newIntent; when the extra is absent, loadContract
        // receives null.
        lifeInsurancePaymentStep1ViewModel.loadContract(intent.extras?.getString("PARAM#0234"))
        setContent {
            // collectAsState makes the content recompose whenever uiState emits, which is how the
            // dialog below appears and disappears.
            val paymentState by lifeInsurancePaymentCommonViewModel.uiState.collectAsState()
            // The controller is remembered so the stepper keeps its back stack across
            // recompositions; steps 1 and 2 receive it, while step 3 and the M1 route do not.
            val navController = rememberNavController()

            // Stepper screens keyed by their navigation route
            val stepsMap = mapOf<String, @Composable () -> Unit>(
                "1" to {
                    // Tracking runs in a LaunchedEffect, so it fires when the step is shown and
                    // not again on each recomposition.
                    LaunchedEffect(Unit) { trackCharacteristicsPage() }
                    // The trailing lambda is the critical-error callback, which ends the whole
                    // flow rather than going back one step.
                    LifeInsurancePaymentStep1StateLessScreen(
                        stepTitle = R.string.life_insurance_payment_characteristic_step_title,
                        step = "1/5",
                        navController = navController,
                        viewModel = lifeInsurancePaymentStep1ViewModel,
                        onOfferClicked = { uri -> openPdfUrl(uri) }
                    ) { onCriticalError() }

                },
                "2" to {
                    // Each tracked step fires its page event once per time it enters composition.
                    LaunchedEffect(Unit) { trackDistributionTypePage() }
                    LifeInsurancePaymentStep2StateLessScreen(
                        stepTitleRes = R.string.life_insurance_payment_distribution_type_step_title,
                        step = "2/5",
                        navController = navController,
                        viewModel = lifeInsurancePaymentStep2ViewModel
                    )
                },
                "3" to {
                    LaunchedEffect(Unit) { trackFreeRepartitionPage() }
                    LifeInsurancePaymentStep3StateLessScreen(
                        title = R.string.life_insurance_free_distribution_step_title,
                        step = "3/5",
                        viewModel = lifeInsurancePaymentStep3ViewModel
                    ) { onCriticalError() }
                },
                "M1" to {
                    // This route sends no tracking event, and its second callback does nothing.
                    LifeInsuranceContactCounsellorScreen(onClickContactAdvisor = { redirectToContactCounsellor() }) {}
                }
            )
            ScreenContent(
                title = stringResource(R.string.life_insurance_payment_activity_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = { onBackPressedDispatcher.onBackPressed() },
                actionIcon = painterResource(R.drawable.icon_advisor),
                onActionIconClick = lifeInsurancePaymentCommonViewModel::onContactAdvisorClicked,
            ) {
                // The flow always opens on route "1", and other routes are reached only through
                // navController.
                StepperNavHost(navController = navController, startDestination = "1", screens = stepsMap)
            }
            // The dialog sits outside ScreenContent and receives the whole common state, so it can
            // show over any step.
            LifeInsuranceContactAdvisorDialog(
                dialogState = paymentState,
                onDismiss = lifeInsurancePaymentCommonViewModel::onDialogDismissed,
                onConfirm = { callAdvisor() },
            )
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still has to place
     * the call.
     */
    fun callAdvisor() =
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.life_insurance_call_advisor_dialog_phone_number))))

    /**
     * Finishing closes every step at once, because all steps live in this single activity.
     */
    fun onCriticalError() = finish()

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the offer URI.
     */
    fun openPdfUrl(uri: Uri) = startActivity(Intent(Intent.ACTION_VIEW, uri))

    fun redirectToContactCounsellor() = startActivity(ContactActivity.createIntent(this))

    /**
     * All three page events share the same first argument, and only the last segment of the path
     * tells the steps apart.
     */
    private fun trackCharacteristicsPage() =
        trackScreen(
            "Epargne",
            "Epargne/piloter mon epargne/assurance vie/versement libre/caracteristiques"
        )

    private fun trackDistributionTypePage() =
        trackScreen(
            "Epargne",
            "Epargne/piloter mon epargne/assurance vie/versement libre/type repartition"
        )

    private fun trackFreeRepartitionPage() =
        trackScreen(
            "Epargne",
            "Epargne/piloter mon epargne/assurance vie/versement libre/repartition libre"
        )

    companion object {
        @JvmStatic
        fun newIntent(context: Context, contractId: String) =
            Intent(context, LifeInsurancePaymentActivity::class.java).apply {
                // The extra key is the same literal that onCreate reads, so the two must change
                // together.
                putExtra("PARAM#0234", contractId)
            }
    }
}
