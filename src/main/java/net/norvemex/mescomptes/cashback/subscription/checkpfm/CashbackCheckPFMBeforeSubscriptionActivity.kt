/*
 * Screen that runs a pre-check before a cashback subscription, acting as the CheckPfmView for an
 * injected CheckPfmController. onCreate injects the controller and asks it, on a background
 * coroutine, to load the client. Each display method switches to the main thread before touching
 * the UI, so the controller may call them from background work. The outcome can be a popin asking
 * to enable automatic categorisation, the onboarding web view opened for a result, an
 * ineligibility or already-enlisted screen, or a general error dialog. The boolean extra written
 * by createIntent is passed to both loadClient and checkEligibility.
 */
package net.norvemex.mescomptes.cashback.subscription.checkpfm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import fr.lorveto.cashback.subscription.checkpfm.CheckPfmViewHolder
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmController
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.subscription.error.CashbackSubscriptionAlreadyEnlistedActivity
import net.norvemex.mescomptes.cashback.subscription.error.CashbackSubscriptionIneligibilityActivity
import net.norvemex.mescomptes.cashback.subscription.onboarding.WebViewCashbackOnBoardingActivity
import net.norvemex.mescomptes.databinding.AlertDialogCustomTitleBinding
import net.norvemex.mescomptes.databinding.CashbackCheckPfmBeforeSubscription
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackCheckPFMBeforeSubscriptionActivity : GreenActivity(), CheckPfmView {
    /**
     * Switches coroutine work between main and background, bound to this activity's lifecycle
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)
    /**
     * Controller to delegate business logic
     */
    @Inject
    lateinit var controller: CheckPfmController
    /**
     * View binding to directly reference views
     */
    private lateinit var binding: CashbackCheckPfmBeforeSubscription

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the controller is set before any GreenActivity
        // setup runs. The view holder wraps this activity, so the controller can call back into
        // it.
        AppComponentHolder.component.getScopeManager().get(CashbackModules::class.java)
            .provideCheckPfm(CheckPfmViewHolder(this))
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = CashbackCheckPfmBeforeSubscription.inflate(layoutInflater)
        setContentView(binding.root)
        // Loading runs off the main thread. A missing extra reads as true, the same default
        // createIntent uses.
        coroutineSwitcher.runOnBackground {
            controller.loadClient(intent.getBooleanExtra("param#9303", true))
        }
    }

    override fun displayGdprPdf(pdfUrl: String) {
        coroutineSwitcher.runOnMain {
            PdfUtils.openPdfInViewer(pdfUrl, this@CashbackCheckPFMBeforeSubscriptionActivity)
        }
    }

    /**
     * The popin is not cancelable, so the user must pick a button. Activate re-checks eligibility
     * with the same flag. Cancel closes this screen. The neutral button opens the GDPR PDF.
     */
    override fun displayRequirePFMEnabled() {
        coroutineSwitcher.runOnMain {
            trackScreen("PFM", "Parametres/notifications/categorisation automatique/popin activation")
            val binding = AlertDialogCustomTitleBinding.inflate(layoutInflater)
            binding.root.text = getString(R.string.cashback_subscription_check_pfm_popin_title)
            val dialog =
                AlertDialog.Builder(this@CashbackCheckPFMBeforeSubscriptionActivity)
                    .setView(binding.root)
                    .setMessage(R.string.cashback_subscription_check_pfm_popin_message)
                    .setNeutralButton(R.string.cashback_subscription_check_pfm_popin_gdpr_neutral_button, null)
                    .setPositiveButton(R.string.cashback_subscription_check_pfm_popin_positive_button) { _, _ ->
                        trackButton(
                            "Popin categorisation automatique - activer"
                        )
                        coroutineSwitcher.runOnBackground {
                            controller.checkEligibility(
                                intent.getBooleanExtra(
                                    "param#9303",
                                    true
                                )
                            )
                        }
                    }
                    .setNegativeButton(R.string.cashback_subscription_check_pfm_popin_cancel_button) { _, _ -> finish() }
                    .setCancelable(false)
                    .show()
            // The neutral listener is set through getButton after show(), because the button only
            // exists once the dialog is shown. A listener set this way also stops the button from
            // dismissing the dialog, so the popin stays open while the PDF is requested.
            dialog.bindNeutralButtonListener {
                coroutineSwitcher.runOnBackground { controller.openPdf() }
            }
        }
    }

    override fun displayCashbackSubscription(webViewUrl: String) {
        coroutineSwitcher.runOnMain {
            // Launched through resultLauncher, so the onboarding result code is passed back to
            // whoever started this activity.
            resultLauncher.launch(
                WebViewCashbackOnBoardingActivity.createIntent(this@CashbackCheckPFMBeforeSubscriptionActivity, webViewUrl)
            )
        }
    }

    override fun displayCashbackAlreadyEnlisted() {
        coroutineSwitcher.runOnMain {
            // Finishing after the start removes this screen from the back stack, so going back
            // does not land on the check again.
            startActivity(CashbackSubscriptionAlreadyEnlistedActivity.createIntent(this@CashbackCheckPFMBeforeSubscriptionActivity))
            finish()
        }
    }

    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            // Uses the generic error dialog from GreenActivity. This screen stays open.
            super.showDialog()
        }
    }

    override fun displayCashbackIneligibility() {
        coroutineSwitcher.runOnMain {
            startActivity(CashbackSubscriptionIneligibilityActivity.createIntent(this@CashbackCheckPFMBeforeSubscriptionActivity))
            finish()
        }
    }

    /**
     * Replaces the click handling of the already shown neutral button with the given listener.
     */
    private fun AlertDialog.bindNeutralButtonListener(listener: (View) -> Unit) {
        getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { listener(it) }
    }

    companion object {

        /**
         * Builds the launch intent. The flag is stored under the same key that onCreate and the
         * positive button read, and it defaults to true.
         */
        fun createIntent(context: Context, shouldSkipOnBoarding: Boolean = true): Intent {
            return Intent(context, CashbackCheckPFMBeforeSubscriptionActivity::class.java)
                .putExtra("param#9303", shouldSkipOnBoarding)
        }
    }

    // Forwards the onboarding result code to the caller and closes this screen
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode)
            finish()
        }
}
