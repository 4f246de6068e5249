/*
 * Runs a Compose navigation flow for Paylib activation that goes from the activation screen to
 * personal information, then terms and conditions, then a success screen. Dagger injects the three
 * view models, and each screen gets callbacks that either move the NavHostController or start
 * other activities. KeyPass enrollment and transaction validation return through two result
 * launchers registered in onCreate, and their results make termsAndConditionsViewModel create the
 * wallet, reset, or end the flow. Leaving for Paylib home or the phone-number deeplink finishes
 * this activity, and the "#PARAM01" extra written by createIntent chooses which home intent is
 * started.
 */
package net.norvemex.mescomptes.paylib.activation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import fr.lorveto.bellaren.paylib.PaylibRoute
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibPersonalInformationsViewModel
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibTermsAndConditionsViewModel
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibViewModel
import fr.lorveto.shared.android.util.PdfUtils
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.paylib.PaylibFragmentActivity

class PaylibActivity : GreenActivity() {

    @Inject
    lateinit var paylibViewModel: PaylibViewModel

    @Inject
    lateinit var personalInformationsViewModel: PaylibPersonalInformationsViewModel

    @Inject
    lateinit var termsAndConditionsViewModel: PaylibTermsAndConditionsViewModel

    /**
     * Assigned inside setContent, so it is only set once composition has run; the navigation
     * helpers below read it and assume it is set.
     */
    lateinit var navController: NavHostController

    private lateinit var keypassProcessLauncher: ActivityResultLauncher<Intent>
    private lateinit var askAFProcessLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and setContent, so the lateinit view models are set
        // before any screen reads them.
        DaggerPaylibActivationComponent.builder()
            .setAppComponent(AppComponentHolder.component)
            .build()
            .onActivate(this)

        super.onCreate(savedInstanceState)

        // Both launchers are registered during onCreate, which satisfies the rule that
        // registerForActivityResult must be called before the activity reaches STARTED.
        keypassProcessLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onKeypassResult(result)
        }

        askAFProcessLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onAskAFResult(result)
        }

        setContent {
            navController = rememberNavController()

            NavHost(
                navController = navController,
                startDestination = PaylibRoute.ActivationRoute.route,
            ) {
                composable(PaylibRoute.ActivationRoute.route) {
                    PaylibScreen(
                        viewModel = paylibViewModel,
                        onBackClicked = this@PaylibActivity::finish,
                        goToPaylibHome = this@PaylibActivity::goToPaylibHome,
                        goToKeyPassEnrollment = this@PaylibActivity::goToKeyPassEnrollment,
                        goToPersonalInformations = this@PaylibActivity::goToPersonalInformations,
                        analytics = analyticsWrapper,
                    )
                }
                // Going back from this screen resets paylibViewModel before popping, so the
                // activation screen does not keep its earlier state.
                composable(PaylibRoute.PersonalInformationsRoute.route) {
                    PaylibPersonalInformationsScreen(
                        viewModel = personalInformationsViewModel,
                        onBackClicked = {
                            paylibViewModel.reset()
                            navigateBack()
                        },
                        goToTermsAndConditions = this@PaylibActivity::goToTermsAndConditions,
                        gotToPhoneNumber = this@PaylibActivity::goToPhoneNumber,
                        analytics = analyticsWrapper,
                    )
                }
                // Back from this screen clears both personal information state and terms state, so
                // neither step keeps a half-finished submission.
                composable(PaylibRoute.TermsAndConditionsRoute.route) {
                    PaylibTermsAndConditionsScreen(
                        viewModel = termsAndConditionsViewModel,
                        onPdfClick = { showPdf(it) },
                        onBackClicked = {
                            personalInformationsViewModel.resetState()
                            termsAndConditionsViewModel.reset()
                            navigateBack()
                        },
                        goToAskAF = this@PaylibActivity::goToAskAF,
                        goActivationSuccess = this@PaylibActivity::goActivationSuccess,
                        analytics = analyticsWrapper,
                    )
                }
                composable(PaylibRoute.ActivationSuccessRoute.route) {
                    PaylibActivationSuccessScreen(
                        onTerminateClicked = this@PaylibActivity::goToPaylibHome,
                    )
                    // LaunchedEffect keyed on Unit runs once each time this destination enters
                    // composition, so the screen view is tracked once per visit and not on every
                    // recomposition.
                    LaunchedEffect(Unit) {
                        analyticsWrapper.trackScreenView(
                            "Paylib",
                            "Paiement/paylib/activation/confirmation",
                        )
                    }
                }
            }
        }
    }

    private fun goActivationSuccess() {
        navController.navigate(PaylibRoute.ActivationSuccessRoute.route)
    }

    private fun goToPersonalInformations() {
        navController.navigate(PaylibRoute.PersonalInformationsRoute.route)
    }

    private fun goToTermsAndConditions() {
        navController.navigate(PaylibRoute.TermsAndConditionsRoute.route)
    }

    private fun navigateBack() {
        navController.popBackStack()
    }

    /**
     * RESULT_OK creates the wallet and RESULT_CANCELED closes the whole flow. Any other result
     * code does nothing and leaves the current screen as it is.
     */
    private fun onKeypassResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            termsAndConditionsViewModel.createWallet()
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
    }

    /**
     * The wallet is created only when the result is RESULT_OK and the "KEY_PAYLIB_VALIDATION"
     * extra equals "KEY_PAYLIB_VALIDATION_OK". Missing data or a missing extra makes the null-safe
     * comparison false, so those cases reset the terms state, as any non-OK result does.
     */
    private fun onAskAFResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val validationResult =
                result.data?.getStringExtra("KEY_PAYLIB_VALIDATION") == "KEY_PAYLIB_VALIDATION_OK"
            if (validationResult) {
                termsAndConditionsViewModel.createWallet()
            } else {
                termsAndConditionsViewModel.reset()
            }
        } else {
            termsAndConditionsViewModel.reset()
        }
    }

    private fun showPdf(url: String) {
        PdfUtils.openPdfInViewer(url, this, R.string.legal_notice_no_pdf_reader)
    }

    /**
     * The transaction id is passed under "TransactionID". isHighSecurity chooses which validation
     * activity opens, and both go through askAFProcessLauncher, so onAskAFResult handles either
     * outcome.
     */
    private fun goToAskAF(transactionId: String, isHighSecurity: Boolean) {
        val bundle = Bundle()
        bundle.putString("TransactionID", transactionId)
        if (isHighSecurity) {
            askAFProcessLauncher.launch(
                KeypassRewriteValidateTransactionActivity.createIntentFromBundle(this, bundle),
            )
        } else {
            askAFProcessLauncher.launch(
                KeyPassFragmentActivity.newValidationIntent(this, bundle),
            )
        }
    }

    /**
     * When isNotEnroll is true, the not-enrolled screen opens; otherwise the KeyPass profile
     * opens. Both report back to onKeypassResult.
     */
    private fun goToKeyPassEnrollment(isNotEnroll: Boolean) {
        if (isNotEnroll) {
            keypassProcessLauncher.launch(
                KeypassRewriteNotEnrolledActivity.buildIntent(this),
            )
        } else {
            keypassProcessLauncher.launch(
                KeyPassFragmentActivity.newProfileIntent(this),
            )
        }
    }

    private fun goToPaylibHome() {
        // Reads the flag written by createIntent and defaults to false when it is absent. For
        // example, createIntent(context, isP2P = true) leads here to the full-frame intent.
        if (intent.getBooleanExtra("#PARAM01", false)) {
            startActivity(
                PaylibFragmentActivity.newFullFrameIntent(this),
            )
        } else {
            startActivity(
                PaylibFragmentActivity.newIntent(this),
            )
        }
        // Finishing after starting home keeps this activation flow out of the back stack.
        finish()
    }

    private fun goToPhoneNumber() {
        // Hands the phone-number step to RouterActivity with the deeplink from
        // GreenDeeplinkProvider, then finishes so the user does not come back to this flow.
        startActivity(
            RouterActivity.newIntentWithUrl(this, GreenDeeplinkProvider().pathAnr),
        )
        finish()
    }

    companion object {
        /**
         * isP2P is stored under "#PARAM01", the key goToPaylibHome reads; omitting it stores
         * false.
         */
        fun createIntent(
            context: Context,
            isP2P: Boolean = false,
        ): Intent {
            return Intent(context, PaylibActivity::class.java).putExtra(
                "#PARAM01",
                isP2P,
            )
        }
    }
}
