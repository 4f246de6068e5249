/*
 * Checks whether the user may use PayPal payments and switches the screen to match the answer.
 * onCreate injects the controller, inflates the layout and starts the check in the background with
 * the card id and partner authorization code read from the intent extras. The controller answers
 * through the EligibilityView callbacks, and each callback moves to the main thread before
 * touching views. Each answer either selects a child of the root flipper or opens another screen.
 * An unavailable service starts a KeyPass flow: an OK result runs the check again and a cancel
 * result backs out.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lorveto.paypal.mobile_payment.eligibility.EligibilityCoordinator
import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityInteractorProxy
import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityView
import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.PaypalIneligibleViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.featureflipper.FeatureFlag
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PaypalEligibilityCheckBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.paypal.PaypalComponent3
import net.norvemex.mescomptes.mobilepayments.paypal.cardselection.PaypalCardSelectionActivity

class PaypalEligibilityCheckActivity : GreenActivity(), EligibilityView {
    /**
     * Set in onCreate; every callback reads it, so none may run before the layout is inflated.
     */
    lateinit var binding: PaypalEligibilityCheckBinding
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)

    /**
     * Read on first use only; the value is null when the intent was built without a card id.
     */
    private val cardIdLazy by lazy { intent.getStringExtra(PARAM1) }
    private val partnerAuthorizationCodeLazy by lazy { intent.getStringExtra(PARAM2) }

    private lateinit var keypassProcessLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var controller: EligibilityInteractorProxy

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the controller is already set when the base
        // class's onCreate runs.
        AppComponentHolder
            .component
            .scopeManager.get(PaypalComponent3::class.java)
            .eligibilityComponent(EligibilityCoordinator(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = PaypalEligibilityCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            // Child 2 is shown while the check runs, and showServiceUnavailable returns to it
            // before launching KeyPass.
            rootView.displayedChild = 2
            setupToolbar(paypalEligibleLayout.toolbar.toolbar)
        }

        // The check is started before the launcher is registered; a KeyPass request reaches
        // showServiceUnavailable through runOnMain, which uses the launcher.
        checkPaypalEligibility()

        // registerForActivityResult must be called before the activity reaches the started state,
        // which is why it runs inside onCreate.
        keypassProcessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { handleKeypassResult(it) }
    }

    private fun handleKeypassResult(result: ActivityResult) {
        // Any other result code is ignored, which leaves the screen on child 2.
        when (result.resultCode) {
            Activity.RESULT_OK -> checkPaypalEligibility()
            Activity.RESULT_CANCELED -> onBackPressed()
        }
    }

    override fun showServiceUnavailable() {
        coroutineContextSwitcher.runOnMain {
            binding.rootView.displayedChild = 2
            // The feature flag chooses between the rewritten not-enrolled KeyPass screen and the
            // older profile flow. Both report back through the same launcher.
            if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                keypassProcessLauncher.launch(
                    KeypassRewriteNotEnrolledActivity.buildIntent(
                        context = this@PaypalEligibilityCheckActivity
                    )
                )
            } else {
                keypassProcessLauncher.launch(KeyPassFragmentActivity.newProfileIntent(this@PaypalEligibilityCheckActivity))
            }
        }
    }

    /**
     * Runs again after a successful KeyPass flow, using the same extras as the first run.
     */
    fun checkPaypalEligibility() = coroutineContextSwitcher.runOnBackground {
        controller.checkEligibility(getCardId(), getPartnerAuthorizationCode())
    }

    private fun getCardId() = cardIdLazy
    private fun getPartnerAuthorizationCode() = partnerAuthorizationCodeLazy

    override fun showIneligibleScreen(model: PaypalIneligibleViewModel) {
        coroutineContextSwitcher.runOnMain {
            // The screen name and the origin value both come from the view model.
            trackScreen("Paypal", model.screen, mapOf("paypal.origine" to model.data))

            binding.paypalIneligibleLayout.finishButton.setOnClickListener {
                // Opens the dashboard and finishes this activity, so pressing back does not return
                // to the ineligible screen.
                startActivity(loginFactory.getHomeIntentForItem(this@PaypalEligibilityCheckActivity, DrawerMenuItem.DASHBOARD, null))
                finish()
            }

            binding.rootView.displayedChild = 1
        }
    }

    override fun showError() {
        coroutineContextSwitcher.runOnMain {
            // Shows the base class's default dialog.
            super.showDialog()
        }
    }

    /**
     * Shows the tutorial on child 0. Card selection opens only when the support button is tapped,
     * and this activity stays on the back stack.
     */
    override fun showBnppEligible() = coroutineContextSwitcher.runOnMain {
        with(binding) {
            rootView.displayedChild = 0
            trackScreen("Paypal", "Paiement/paypal/didacticiel")
            paypalEligibleLayout.supportButton.setOnClickListener {
                startActivity(PaypalCardSelectionActivity.newIntent(this@PaypalEligibilityCheckActivity))
            }
        }
    }

    /**
     * Goes straight to card selection without showing the tutorial and without finishing this
     * activity.
     */
    override fun showPaypalEligible() = coroutineContextSwitcher.runOnMain {
        startActivity(PaypalCardSelectionActivity.newIntent(this@PaypalEligibilityCheckActivity))
    }

    companion object {
        /**
         * The extra keys are private, so createIntent is the only place that writes them, and the
         * lazy properties are the only readers.
         */
        private const val PARAM1 = "PARAM#1"
        private const val PARAM2 = "PARAM#2"

        fun createIntent(
            context: Context,
            cardId: String? = null,
            partnerAuthorizationCode: String? = null
        ) =
            Intent(context, PaypalEligibilityCheckActivity::class.java)
                .putExtra(PARAM1, cardId)
                .putExtra(PARAM2, partnerAuthorizationCode)
    }
}
