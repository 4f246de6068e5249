/*
 * Shows and toggles a cashback subscription on an Android screen that serves as the view for an
 * injected bridge. onCreate injects dependencies, inflates the layout and asks the controller, on
 * a background context, to load the status. The controller answers through the CashbackDetailView
 * callbacks, and each one switches to the main context before touching views. Checking the switch
 * launches an activity-result contract, and unchecking it opens a confirmation dialog. Screen
 * state lives in a view flipper with children 0, 1 and 2, and the shown code sets the switch
 * programmatically only through updateSwitchState, so those changes never fire the listener.
 */
package net.norvemex.mescomptes.extrabankingservices.details.cashback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import fr.lorveto.extrabankingservices.details.cashback.CashbackPresenter
import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackDetailView
import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackSubscriptionBridge
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ExtraBankingServicesDetailsCashbackBinding
import net.norvemex.mescomptes.extrabankingservices.ExtraBankingServicesComponent
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.producthub.card.ProductCardActivity

class ExtraBankingServicesCashbackActivity : GreenActivity(), CashbackDetailView {

    /**
     * Set by the injection in onCreate, so it must not be used before that call.
     */
    @Inject
    lateinit var controller: CashbackSubscriptionBridge
    private lateinit var binding : ExtraBankingServicesDetailsCashbackBinding
    /**
     * Created along with the activity; controller calls go through runOnBackground and every view
     * update goes through runOnMain.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Registered as a field initializer under the key "cashback-subscription". If the contract
     * result equals CASHBACK_CONSTANT (2345), the switch is turned back off. Any other result
     * leaves it checked as the user left it.
     */
    private val subscriptionLauncher = activityResultRegistry.register(
        "cashback-subscription",
        CashbackCheckPFMContract()
    ) { result ->
        if (result == CASHBACK_CONSTANT) {
            updateSwitchState(false)
        }
    }

    /**
     * A single instance is kept so that updateSwitchState can detach and reattach the same
     * listener.
     */
    private val toggleListener = { _: CompoundButton, isChecked: Boolean ->
        if (isChecked) activateCashback() else onDisableCashback()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ExtraBankingServicesCashbackActivity::class.java)
        }
        private const val CASHBACK_CONSTANT = 2345
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component injects the activity before super.onCreate and before
        // loadCashbackSubscriptionStatus uses the controller.
        AppComponentHolder.component.getScopeManager()
            .get(ExtraBankingServicesComponent::class.java)
            .cashbackInjector(CashbackPresenter(this))
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = ExtraBankingServicesDetailsCashbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        // The status request starts before the switch listener is bound. Callbacks set the switch
        // through updateSwitchState either way.
        loadCashbackSubscriptionStatus()
        bindListeners()
        bindErrorRetryClick()
    }

    private fun bindListeners() {
        binding.extraBankingServicesDetailsCashbackSwitch.setOnCheckedChangeListener(toggleListener)
        binding.cashbackCheckSubscriptionRetryTextView.setOnClickListener { loadCashbackSubscriptionStatus() }
        binding.cashbackRubricOneTrustLink.setOnClickListener { shareLinkBySms() }
    }

    private fun bindErrorRetryClick() {
        binding.includeExtraBankingServicesFooter.extraBankingServicesDetailsFooterDescription.setOnClickListener { openLegalNotice() }
    }

    private fun shareLinkBySms() {
        analyticsWrapper.trackButton("Cashback parametres - envoyer un lien par sms")
        // The "sms:" URI has no number, so the user picks the recipient in the SMS app, and the
        // message string is prefilled as the body.
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("sms:"))
        smsIntent.putExtra(
            "sms_body",
            getString(R.string.cashback_onetrust_ask_consent_from_joint_account_message)
        )
        startActivity(smsIntent)
    }

    private fun openLegalNotice() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.INFORMATION_LEGAL_NOTICE, null))
    }

    private fun onDisableCashback() {
        analyticsWrapper.trackButton("Cashback desactivation")
        analyticsWrapper.trackScreenView(
            "Parametres",
            "Parametres/services extra-bancaires/cashback/popin desactivation"
        )
        // By the time the dialog opens, the user has already unchecked the switch. The positive
        // button (the cancel string) keeps the subscription and re-checks it. Dismissing the
        // dialog does the same and also reloads the status. The negative button goes ahead with
        // deletion.
        AlertDialog.Builder(this)
            .setTitle(R.string.extra_banking_services_cashback_popin_title)
            .setMessage(R.string.extra_banking_services_cashback_popin_text)
            .setPositiveButton(R.string.extra_banking_services_cashback_popin_cancel) { _, _ ->
                analyticsWrapper.trackButton("Popin desactivation cashback - conserver")
                updateSwitchState(true)
            }
            .setOnCancelListener {
                analyticsWrapper.trackButton("Popin desactivation cashback - conserver")
                updateSwitchState(true)
                // Only the dismiss path asks the controller to reload; the positive button just
                // restores the switch.
                coroutineContextSwitcher.runOnBackground { controller.loadStatus() }
            }
            .setNegativeButton(R.string.extra_banking_services_cashback_popin_continue) { _, _ ->
                analyticsWrapper.trackButton("Popin desactivation cashback - desactiver")
                // Child 0 is shown while the deletion runs. The outcome comes back through
                // showDeleteSuccess or showDeleteError.
                binding.extraBankingServicesDetailsCashbackViewFlipper.displayedChild = 0
                coroutineContextSwitcher.runOnBackground { controller.deleteSubscription() }
            }
            .show()
    }

    private fun activateCashback() {
        analyticsWrapper.trackButton("Cashback activation")
        // The switch stays checked until the contract returns; a result of 2345 unchecks it.
        subscriptionLauncher.launch(Unit)
    }

    /**
     * Every programmatic switch change goes through here, so toggleListener reacts only to user
     * taps.
     */
    private fun updateSwitchState(updateState: Boolean) {
        // Detach the listener so the programmatic change does not trigger it
        binding.extraBankingServicesDetailsCashbackSwitch.setOnCheckedChangeListener(null)
        binding.extraBankingServicesDetailsCashbackSwitch.isChecked = updateState
        binding.extraBankingServicesDetailsCashbackSwitch.setOnCheckedChangeListener(toggleListener)
    }

    private fun loadCashbackSubscriptionStatus() {
        coroutineContextSwitcher.runOnBackground { controller.loadStatus() }
    }

    /**
     * On a failed deletion, child 1 is shown and the switch goes back to checked, undoing the
     * user's uncheck.
     */
    override fun showDeleteError() {
        coroutineContextSwitcher.runOnMain {
            binding.extraBankingServicesDetailsCashbackViewFlipper.displayedChild = 1
            updateSwitchState(true)
            showDialog()
        }
    }

    /**
     * This only installs a click handler that opens the given URL in ProductCardActivity. A later
     * call replaces the handler with the new URL.
     */
    override fun openProductSheet(url: String) {
        coroutineContextSwitcher.runOnMain {
            binding.extraBankingServicesDetailsCashbackLink.setOnClickListener {
                analyticsWrapper.trackButton("Parametres - cashback en savoir plus")
                startActivity(
                    ProductCardActivity.createIntent(
                        this@ExtraBankingServicesCashbackActivity,
                        url
                    )
                )
            }
        }
    }

    /**
     * The enabled flag only shows or hides the consent view; no button is enabled or disabled
     * here.
     */
    override fun setButtonsEnabled(enabled: Boolean) {
        coroutineContextSwitcher.runOnMain {
            binding.cashbackRubricOneTrustView.visibility =
                if (enabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows child 2 and makes the error layout visible.
     */
    override fun showActiveState() {
        coroutineContextSwitcher.runOnMain {
            binding.extraBankingServicesDetailsCashbackViewFlipper.displayedChild = 2
            binding.cashbackCheckSubscriptionErrorLinearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shows child 1, hides the consent view and leaves the switch unchecked.
     */
    override fun showDeleteSuccess() {
        coroutineContextSwitcher.runOnMain {
            binding.extraBankingServicesDetailsCashbackViewFlipper.displayedChild = 1
            binding.cashbackRubricOneTrustView.visibility = View.GONE
            updateSwitchState(false)
        }
    }

    /**
     * The switch follows isSubscribed, and child 1 is displayed.
     */
    override fun setLoading(isSubscribed: Boolean) {
        coroutineContextSwitcher.runOnMain {
            updateSwitchState(isSubscribed)
            binding.extraBankingServicesDetailsCashbackViewFlipper.displayedChild = 1
        }
    }

    /**
     * Shows child 0 and hides the error layout that showActiveState made visible.
     */
    override fun onProductSheetLoaded() {
        coroutineContextSwitcher.runOnMain {
            binding.extraBankingServicesDetailsCashbackViewFlipper.displayedChild = 0
            binding.cashbackCheckSubscriptionErrorLinearLayout.visibility = View.GONE
        }
    }

}
