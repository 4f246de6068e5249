/*
 * Runs the redirect-mode bank connection screen, which the injected RedirectModeController drives
 * through the RedirectModeView callbacks. Controller calls always go through
 * coroutineSwitcher.runOnBackground. Every view change goes through runOnMain, since the callbacks
 * may arrive from background work. The screen's state is the view flipper's displayed child: 1 at
 * start, 2 while the bank's web view is shown, and 3 once hideLoading is called. Web view URL
 * loads return through onUrlOverride to the controller. The flow ends by finishing this activity,
 * either after opening prior consent or error confirmation, or when cancel is tapped.
 */
package net.norvemex.mescomptes.aggregation.connection.redirectMode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.lorveto.aggregation.RedirectRepositoryFactory
import fr.lorveto.aggregation.infrastructure.android.ConnectionMode
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeController
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeView
import fr.lorveto.android.common.ui.view.UrlOverrideListener
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aggregation.AggregationComponent
import net.norvemex.mescomptes.aggregation.connection.confirmation.AggregationErrorsConfirmationActivity
import net.norvemex.mescomptes.aggregation.connection.priorconsent.PriorConsentActivity
import net.norvemex.mescomptes.databinding.AggregationRedirectModeConnectionBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Redirection mode Connection page
 * <p><b>Trace</b></p>
 * <ul>
 * <li>Display page name according worflow</li>
 * <li>Send event information on Identify button</li>
 * </ul>
 */
class RedirectModeConnectionActivity : GreenActivity(), RedirectModeView, UrlOverrideListener {

    companion object {

        /**
         * Key under which createIntent stores the bank id, which bankId reads back.
         */
        private const val EXTRA_BANK_ID = "PARAM#001"

        /**
         * Instantiate intent to start the activity.
         *
         * @param context the caller
         * @param bankId bank which must be selected.
         * @return new intent instance.
         */
        @JvmStatic
        fun createIntent(context: Context, bankId: String): Intent =
            Intent(context, RedirectModeConnectionActivity::class.java).apply {
                putExtra(EXTRA_BANK_ID, bankId)
            }
    }

    private lateinit var binding: AggregationRedirectModeConnectionBinding
    /**
     * Lazy, so the intent is read only when onIdentifyClicked first needs it, not while the
     * activity object is being constructed.
     */
    private val bankId by lazy { intent.requireStringExtra(EXTRA_BANK_ID) }
    /**
     * Stays false until the controller calls setRedirectFlow, so a tap before that is tracked as a
     * first connection.
     */
    private var isRenewal: Boolean = false

    @Inject
    lateinit var controller: RedirectModeController

    /**
     * Bound to this activity's lifecycle when the object is built, before onCreate runs.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject controller through the component's visit, before super.onCreate and
        // before any listener can use it.
        AppComponentHolder.getComponent().scopeManager.get(AggregationComponent::class.java)
            .redirectModeComponent(RedirectRepositoryFactory(this)).visit(this)

        super.onCreate(savedInstanceState)
        binding = AggregationRedirectModeConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        supportActionBar?.title = getString(R.string.aggregation_additional_info_title)
        // Child 1 is the starting page; displayWebView switches to 2 and hideLoading to 3.
        binding.agregConnectionViewFlipper.displayedChild = 1
        // On every creation, onRedirectCancelled is sent to the controller in the background
        // before any user action.
        coroutineSwitcher.runOnBackground { controller.onRedirectCancelled() }

        binding.redirectModeButton.setOnClickListener { onIdentifyClicked(it) }
        binding.retryConnectToDSP2Bank.setOnClickListener { onCancelClicked(it) }
    }

    private fun onIdentifyClicked(view: View) {
        // Only first-connection flows send this button event; renewals skip it.
        if (!isRenewal) {
            trackButton("Identification - Redirection identification banque")
        }
        // The button keeps its loading state, because nothing in this class stops it; the
        // controller's callbacks then change the page.
        binding.redirectModeButton.startLoading()
        // Both calls run in one background block, so onRedirectRetried completes before selectBank
        // starts for the intent's bank id.
        coroutineSwitcher.runOnBackground {
            controller.onRedirectRetried()
            controller.selectBank(bankId)
        }
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    /**
     * Stores the flow kind for the identify tap and sends the matching screen name, renewal or new
     * account.
     */
    override fun setRedirectFlow(isRenewal: Boolean) {
        this.isRenewal = isRenewal

        if (isRenewal) {
            trackScreen(
                    "Agregation",
                    "Agregation/compte externe/authentification renouvellement/redirection"
            )
        } else {
            trackScreen(
                    "Agregation",
                    "Comptes et cartes/mes comptes/ajout compte/identification/redirection"
            )
        }
    }

    /**
     * Opens the error confirmation screen and closes this one, so Back does not return to this
     * page.
     */
    override fun navigateBack() {
        coroutineSwitcher.runOnMain {
            AggregationErrorsConfirmationActivity.createIntent(this@RedirectModeConnectionActivity)
                .also(::startActivity)
            finish()
        }
    }

    /**
     * Sends each URL the web view reports on to the controller in the background.
     */
    override fun onUrlOverride(url: String) {
        coroutineSwitcher.runOnBackground { controller.openRedirectUrl(url) }
    }

    override fun showDisplayModel(displayModel: RedirectModeDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.redirectModeTitleTextView.text = displayModel.redirectModeTitleText
            binding.redirectModeButton.setText(displayModel.redirectModeButtonText)
        }
    }

    override fun displayWebView(url: String) {
        coroutineSwitcher.runOnMain {
            binding.agregConnectionViewFlipper.displayedChild = 2
            binding.agregBaseWebView.loadUrl(url)
            // The activity gets the web view's URL loads, which are sent on to the controller
            // through onUrlOverride.
            binding.agregBaseWebView.overrideUrlLoading = this@RedirectModeConnectionActivity
        }
    }

    override fun hideLoading() {
        coroutineSwitcher.runOnMain { binding.agregConnectionViewFlipper.displayedChild = 3 }
    }

    /**
     * Uses the dialog inherited from GreenActivity; the page shown stays as it was.
     */
    override fun showError() {
        coroutineSwitcher.runOnMain { super.showDialog() }
    }

    /**
     * Starts prior consent with the connection id and the REDIRECT mode value, then finishes so
     * this page leaves the back stack.
     */
    override fun showRedirectUrl(idConnection: String) {
        coroutineSwitcher.runOnMain {
            startActivity(PriorConsentActivity.createIntent(
                    this@RedirectModeConnectionActivity,
                    idConnection,
                    ConnectionMode.REDIRECT.value
            ))
            finish()
        }
    }
}
