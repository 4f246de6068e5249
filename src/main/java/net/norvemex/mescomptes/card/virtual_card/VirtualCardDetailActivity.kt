/*
 * Shows a virtual card's details and puts its number and CVV on screen only after a keypass check.
 * onCreate injects the routers and presenters, marks the window secure, registers three
 * activity-result launchers and starts a background loadCard. The view callbacks below hop to the
 * main thread through coroutineSwitcher2 and move viewFlipper between child 0 (card), 1 (shown
 * while a reveal, reload or keypass flow runs), 2 (error) and 3 (the refreshSecrets screen). Each
 * keypass result either reveals the secrets, reloads the details or status, or returns to child 0.
 */
package net.norvemex.mescomptes.card.virtual_card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.main.PlayStoreLauncher
import fr.lorveto.android.common.mobilepayments.LyfPayViewProvider
import net.norvemex.mescomptes.card.upgrade.CardUpgradeEligibilityModule
import fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsViews
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl.CardDetailsView
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsRouter
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardRevealRouter
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsPresenter.CarteSecretsDisplayModel
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsPresenter.CardSecretsExtendedView
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.VirtualCardGreenViewModel
import fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory
import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusController
import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusView
import fr.lorveto.option_travel.restitution.RestitutionViewHolder
import fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.cards.ceiling.CardCeilingsActivity
import net.norvemex.mescomptes.assuranceassistancetravel.TravelAssistanceModule
import net.norvemex.mescomptes.card.CardDetailActivity
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcViewHolder
import net.norvemex.mescomptes.card.paymentsection.PaymentSectionScreen
import fr.lorveto.cardupgrade.eligibility.CardDetailsViewHolder
import net.norvemex.mescomptes.card.virtual_card.virtual_card_lock.CardLockActivity
import net.norvemex.mescomptes.card.virtual_card.virtual_card_ongoing.VirtualCardCreationOngoingActivity
import net.norvemex.mescomptes.card.virtual_card.virtual_card_payment_nfc.VirtualCardPaymentNfcActivity
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Screen displaying details for a virtual card.
 */
class VirtualCardDetailActivity : CardDetailActivity(),
    CardDetailsView,
    CardSecretsExtendedView,
    CardStatusView {

    /**
     * Used to load the card on creation and again when the user hides the revealed secrets.
     */
    @Inject
    internal lateinit var virtualCardController: CardDetailsRouter

    /**
     * Used only by the OK button of showKeypassDialog.
     */
    @Inject
    internal lateinit var storeNavigator: PlayStoreLauncher

    /**
     * Called with cardId to reveal the secrets, or to reload the card details after a successful
     * keypass.
     */
    @Inject
    internal lateinit var keypassCheckController: CardRevealRouter

    /**
     * Used only by loadCardStatus, after the transaction keypass flow succeeds.
     */
    @Inject
    internal lateinit var virtualCardStatusController: CardStatusController

    /**
     * Created when the activity is constructed and bound to it. Controller calls go through
     * runOnBackground and every view callback goes through runOnMain.
     */
    private val coroutineSwitcher2: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * These three launchers are lateinit and are assigned in setUpKeypassRegister from onCreate.
     * The Activity Result API requires registration before the activity is started, so they cannot
     * be created lazily at launch time.
     */
    private lateinit var keypassProcessLauncher: ActivityResultLauncher<Intent>
    private lateinit var keyPassFragmentLauncher: ActivityResultLauncher<Intent>
    private lateinit var keypassDistanteValidateLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class's onCreate runs. CardUpgradeEligibilityModule takes cardId, so cardId must be readable
        // at this point.
        AppComponentHolder.component.getScopeManager().get(VirtualCardComponent::class.java)
            .createDetailInjector(
                PaymentSectionScreen(this),
                CardDetailsViewHolder(this),
                CardNfcViewHolder(this),
                LyfPayViewProvider(this),
                CardUpgradeEligibilityModule(cardId, this),
                TravelAssistanceModule(this),
                RestitutionViewHolder(this),
                EntryPointPresenter(this),
                CardDetailsViews(this, this),
                CardStatusDataSourceFactory(this)
            )
            .inject(this)

        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording and blanks the app's preview in the
        // recent-apps list, because this screen can show the full card number and CVV.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // These entries are made visible for the virtual card, and the opposition entry gets its
        // description. binding is touched only after super.onCreate has run.
        binding.entryBlockCardLayout.visibility = View.VISIBLE
        binding.entryMobilePaymentWithoutContact.visibility = View.VISIBLE
        binding.entryOppositionLayout.setDescription(getString(R.string.virtual_card_opposition_description))

        // Registered before the card loads, so any callback that launches a keypass flow finds its
        // launcher already set.
        setUpKeypassRegister()

        // The load runs off the main thread; its outcome reaches this screen through the view
        // callbacks.
        coroutineSwitcher2.runOnBackground {
            virtualCardController.loadCard(cardId)
        }
    }

    private fun setUpKeypassRegister() {
        // This launcher serves showOldKeypass. On RESULT_OK the secrets are requested;
        // any other result goes back to the card view.
        keypassProcessLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onKeypassResult(it) }
        // This launcher serves showRetry. On success it reloads the card
        // details rather than revealing the secrets.
        keypassDistanteValidateLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onKeypassRegisterResult(it) }
        // This launcher serves showTransactionSecrets, and its result decides whether the
        // card status is reloaded.
        keyPassFragmentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onDistantKeypassResult(it) }
    }

    /**
     * Keeps the base class listeners, then wires the lock, ceilings and contactless-payment
     * entries.
     */
    override fun setUpClickListeners() {
        super.setUpClickListeners()
        binding.entryBlockCardLayout.setOnClickListener { onLockClick(it) }
        binding.entryCeilingsLayout.setOnClickListener { onCeilingsClick(it) }
        binding.entryMobilePaymentWithoutContact.setOnClickListener { onNfcClick(it) }
    }

    /**
     * Writes the number, CVV and toggle label together. displaySecrets passes the real CVV with
     * the "hide" label; showSecretsExtended passes "***" with the "show" label.
     */
    private fun setCardTexts(
        cardNumberText: String,
        cvvText: String,
        showHiddenText: String
    ) {
        binding.virtualCardLayout.run {
            virtualCardNumTextView.text = cardNumberText
            virtualCvvTextView.text = cvvText
            virtualCardShowHiddenTextView.text = showHiddenText
        }
    }

    /**
     * A cancelled or failed keypass, including a back press (RESULT_CANCELED), returns to the card
     * view at child 0 instead of revealing anything.
     */
    private fun onKeypassResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            coroutineSwitcher2.runOnBackground {
                keypassCheckController.revealSecrets(cardId)
            }
        } else {
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * Result of the distant validation started by showRetry. On success it only reloads the card
     * details; any other code returns to child 0.
     */
    private fun onKeypassRegisterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            coroutineSwitcher2.runOnBackground {
                keypassCheckController.loadCardDetails(cardId)
            }
        } else {
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * Any result code other than RESULT_OK counts as failure.
     */
    private fun onDistantKeypassResult(result: ActivityResult) {
        loadCardStatus(result.resultCode == RESULT_OK)
    }

    /**
     * Success reloads the card status in the background. Failure returns the flipper to the card
     * view.
     */
    private fun loadCardStatus(isSuccess: Boolean) {
        if (isSuccess) {
            coroutineSwitcher2.runOnBackground {
                virtualCardStatusController.loadStatus(cardId)
            }
        } else {
            binding.viewFlipper.displayedChild = 0
        }
    }

    private fun onLockClick(view: View) {
        startActivity(CardLockActivity.newIntent(this, cardId))
    }

    /**
     * Forwards the card identity and visual fields held by the base class, plus a fixed true flag.
     */
    private fun onCeilingsClick(view: View) {
        val intent = CardCeilingsActivity.newIntent(
            this,
            cardId,
            cardName,
            cardCrypt,
            cardVisualResId,
            true
        )
        startActivity(intent)
    }

    private fun onNfcClick(view: View) {
        startActivity(VirtualCardPaymentNfcActivity.createIntent(this, cardId))
    }

    /**
     * packageUrl is parsed as a URI and opened with ACTION_VIEW, so whichever installed app
     * handles that URI receives it.
     */
    override fun openLyfPay(packageUrl: String) {
        coroutineSwitcher2.runOnMain {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl)))
        }
    }

    override fun showHidden() {
        coroutineSwitcher2.runOnMain {
            binding.nfcOriginCeilingsLayout.visibility = View.GONE
        }
    }

    /**
     * Unlike the other callbacks, this one calls loadCardDetails directly on the calling thread
     * instead of going through runOnBackground.
     */
    override fun showSuccess() {
        keypassCheckController.loadCardDetails(cardId)
    }

    /**
     * Builds the child 3 screen: the contact button opens ContactActivity, the finish text closes
     * this activity, and the toolbar is hidden so that screen fills the view.
     */
    override fun refreshSecrets() {
        coroutineSwitcher2.runOnMain {
            binding.contactAdvisorButton.setOnClickListener {
                startActivity(ContactActivity.createIntent(this@VirtualCardDetailActivity))
            }
            binding.finishTextView.setOnClickListener { finish() }
            binding.includeToolbar.appBarLayout.visibility = View.GONE
            binding.viewFlipper.displayedChild = 3
        }
    }

    /**
     * Switches to child 1 before launching the keypass profile flow; its result arrives in
     * onKeypassResult.
     */
    override fun showOldKeypass() {
        coroutineSwitcher2.runOnMain {
            binding.viewFlipper.displayedChild = 1
            keypassProcessLauncher.launch(KeyPassFragmentActivity.newProfileIntent(this@VirtualCardDetailActivity))
        }
    }

    /**
     * transactionId is passed to the keypass flow. Its result goes to onDistantKeypassResult,
     * which decides whether the status is reloaded.
     */
    override fun showTransactionSecrets(transactionId: String) {
        coroutineSwitcher2.runOnMain {
            keyPassFragmentLauncher.launch(
                KeypassRewriteBaseActivity.buildIntent(
                    this@VirtualCardDetailActivity,
                    transactionId
                )
            )
        }
    }

    /**
     * Hands over to the creation-ongoing screen and finishes this one, so back navigation does not
     * return to these details.
     */
    override fun hideSecrets() {
        coroutineSwitcher2.runOnMain {
            startActivity(
                VirtualCardCreationOngoingActivity.createIntent(
                    this@VirtualCardDetailActivity,
                    cardId,
                    cardName
                )
            )
            finish()
        }
    }

    /**
     * Cancel has a null listener, which just dismisses the dialog. OK opens the store listing and
     * then dismisses.
     */
    override fun showKeypassDialog() {
        coroutineSwitcher2.runOnMain {
            AlertDialog.Builder(this@VirtualCardDetailActivity)
                .setMessage(R.string.virtual_card_oobvs_update_required_message)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok) { dialog, _ ->
                    storeNavigator.openStoreListing(this@VirtualCardDetailActivity)
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun showNewKeypass() {
        coroutineSwitcher2.runOnMain {
            // Unlike showOldKeypass, this uses plain startActivity, so no result comes
            // back to this screen.
            binding.viewFlipper.displayedChild = 1
            startActivity(
                KeypassRewriteNotEnrolledActivity.buildIntent(this@VirtualCardDetailActivity)
            )
        }
    }

    /**
     * Shows the real CVV and the formatted number and makes the copy button visible. The hide
     * toggle sends the screen back through a full loadCard.
     */
    override fun displaySecrets(viewModel: CarteSecretsDisplayModel) {
        coroutineSwitcher2.runOnMain {
            setCardTexts(
                viewModel.formattedCardNumber,
                viewModel.cvv,
                getString(R.string.virtual_card_hide_hidden)
            )

            binding.virtualCardLayout.run {
                // Display the copy card number image
                virtualCardNumberCopyImageView.visibility = View.VISIBLE
                virtualCardNumberCopyImageView.setOnClickListener {
                    // Every tap on the copy icon is tracked before anything is copied.
                    analyticsWrapper.trackButton("Carte virtuelle - copier num carte")
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip holds viewModel.cardNumber, not the formattedCardNumber shown on
                    // screen.
                    val clip =
                        ClipData.newPlainText(
                            "card numero label",
                            viewModel.cardNumber
                        )
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        this@VirtualCardDetailActivity,
                        R.string.virtual_card_number_copied,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Display the "Hide" button
                virtualCardShowHiddenTextView.setOnClickListener {
                    // Hiding reloads the card from scratch in the background and shows child 1
                    // until the reload's callback updates the view.
                    analyticsWrapper.trackButton("Carte virtuelle - masquer num carte et cvv")
                    coroutineSwitcher2.runOnBackground {
                        virtualCardController.loadCard(cardId)
                    }
                    binding.viewFlipper.displayedChild = 1
                }
            }
            // Set last, so the card view is shown only after its texts and listeners are in place.
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * The dialog's only button finishes the activity; the dialog has no other exit path coded
     * here.
     */
    override fun showUnavailable() {
        coroutineSwitcher2.runOnMain {
            AlertDialog.Builder(this@VirtualCardDetailActivity)
                .setTitle(R.string.virtual_card_waiting_screen_keypass_timeout_popup_title)
                .setMessage(R.string.virtual_card_keypass_refused_message)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
        }
    }

    /**
     * Starts distant keypass validation for this card; its result is handled by
     * onKeypassRegisterResult.
     */
    override fun showRetry() {
        coroutineSwitcher2.runOnMain {
            keypassDistanteValidateLauncher.launch(
                VirtualCardDistantKeyPassValidationActivity.createIntent(
                    this@VirtualCardDetailActivity,
                    cardId
                )
            )
        }
    }

    /**
     * The message argument is not displayed; fixed error strings are shown instead, and the retry
     * button closes the screen rather than retrying.
     */
    override fun showErrorMessage(message: String) {
        coroutineSwitcher2.runOnMain {
            binding.detailsCardErrorView.run {
                errorMessage.text =
                    getString(R.string.virtua_card_error_message)
                retryButton.text =
                    getString(R.string.virtua_card_error_btn)
                retryButton.setOnClickListener { finish() }
            }
            binding.viewFlipper.displayedChild = 2
        }
    }

    /**
     * Same dialog title as showUnavailable but with the timeout message; OK also finishes the
     * activity.
     */
    override fun showBlocked() {
        coroutineSwitcher2.runOnMain {
            AlertDialog.Builder(this@VirtualCardDetailActivity)
                .setTitle(R.string.virtual_card_waiting_screen_keypass_timeout_popup_title)
                .setMessage(R.string.virtual_card_waiting_screen_keypass_timeout_popup_message)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
        }
    }

    /**
     * Masked state: the CVV shows "***", the copy icon is hidden and the toggle offers to reveal
     * the secrets.
     */
    override fun showCardDetails(viewModel: VirtualCardGreenViewModel) {
        coroutineSwitcher2.runOnMain {
            binding.virtualCardLayout.apply {
                virtualCardImageView.setImageResource(viewModel.cardImage)

                virtualCardNameTextView.text = viewModel.ownerName
                virtualCardNumberCopyImageView.visibility = View.GONE

                virtualCardNumTextView.text = viewModel.cardNumber
                virtualExpireDateTextView.text = viewModel.expirationDate
                virtualCvvTextView.text = "***"
                virtualTypeTextView.text = viewModel.debitType

                virtualCardShowHiddenTextView.text =
                    getString(R.string.virtual_card_show_hidden)
                // Revealing goes through revealSecrets in the background while child 1 is shown;
                // the secrets appear only through a later callback.
                virtualCardShowHiddenTextView.setOnClickListener {
                    analyticsWrapper.trackButton("Carte virtuelle - afficher num carte et cvv")
                    coroutineSwitcher2.runOnBackground {
                        keypassCheckController.revealSecrets(cardId)
                    }
                    binding.viewFlipper.displayedChild = 1
                }

                // The card layout becomes visible once all its fields are set.
                root.visibility = View.VISIBLE
            }
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * super@ calls the base class showDialog directly, bypassing any override of it in this class.
     */
    override fun showLoadFailure() {
        coroutineSwitcher2.runOnMain {
            super@VirtualCardDetailActivity.showDialog()
        }
    }

    /**
     * Partial reveal: the formatted number is shown but the CVV stays "***" and the copy icon
     * stays hidden. The toggle asks again for the full secrets.
     */
    override fun showSecretsExtended(viewModel: CarteSecretsDisplayModel) {
        coroutineSwitcher2.runOnMain {
            setCardTexts(
                viewModel.formattedCardNumber,
                "***",
                getString(R.string.virtual_card_show_hidden)
            )
            binding.virtualCardLayout.run {
                virtualCardShowHiddenTextView.setOnClickListener {
                    analyticsWrapper.trackButton("Carte virtuelle - afficher num carte et cvv")
                    coroutineSwitcher2.runOnBackground {
                        keypassCheckController.revealSecrets(cardId)
                    }
                    binding.viewFlipper.displayedChild = 1
                }

                root.visibility = View.VISIBLE
                virtualCardNumberCopyImageView.visibility = View.GONE
            }
            binding.viewFlipper.displayedChild = 0
        }
    }

    companion object {
        @JvmStatic
        internal fun newIntent(
            context: Context,
            cardId: String,
            cardName: String?,
            cardCrypt: String?,
            cardContractId: String?,
            cardVisualResId: Int
        ): Intent {
            // The extras are keyed PARAM#1 to PARAM#5 in a different order from the parameters:
            // cardVisualResId goes under PARAM#4 and cardContractId under PARAM#5. Null names,
            // crypt or contract ids are stored as null extras.
            return Intent(context, VirtualCardDetailActivity::class.java)
                .putExtra("PARAM#1", cardId)
                .putExtra("PARAM#2", cardName)
                .putExtra("PARAM#3", cardCrypt)
                .putExtra("PARAM#4", cardVisualResId)
                .putExtra("PARAM#5", cardContractId)
        }
    }
}
