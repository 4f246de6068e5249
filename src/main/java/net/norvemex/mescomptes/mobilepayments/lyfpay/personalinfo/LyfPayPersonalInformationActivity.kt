/*
 * Screen of the lyf pay subscription flow where the user checks their phone, email and card and
 * confirms them. onCreate injects the three controllers and starts controller.execute() in the
 * background. The controllers report back through the view callbacks at the bottom, and each
 * callback hops to the main thread through the shared coroutineSwitcher. Submitting the selected
 * card and email can lead to showMessage, which opens the keypass screen with a transaction ID.
 * Its RESULT_OK result starts validation polling, which is stopped again on back press and in
 * onDestroy.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.personalinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import fr.lorveto.bellaren.lyfpay.subscription.SubscriptionFormHolder
import fr.lorveto.bellaren.lyfpay.subscription.SubscriptionLandingHolder
import fr.lorveto.bellaren.lyfpay.subscription.LyfPayValidationHolder
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.LyfPayClientInformationViewModel
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.LyfPayPersonalInfoView
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.ApigeeInteractorDispatcher
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.PersonalCard
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.SubscriptionInputView
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation.ClientPersonalInfo
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation.PersonalInfoSubmitter
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationInteractorWrapper
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.LyfPayPersonalInformationBinding
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.LyfPayFactory
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.LyfPayValidationActivity
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.LyfPayValidationConfirmedActivity
import net.norvemex.mescomptes.phonenumber.verification.PhoneNumberRouterActivity

class LyfPayPersonalInformationActivity : GreenActivity(), LyfPayPersonalInfoView,
    SubscriptionInputView, ValidationView {

    companion object {
        /**
         * Takes no extras: everything shown here is loaded by controller.execute() once the screen
         * is created.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LyfPayPersonalInformationActivity::class.java)
        }
    }

    @Inject
    lateinit var controller: ApigeeInteractorDispatcher

    @Inject
    lateinit var personalInformationController: PersonalInfoSubmitter

    @Inject
    lateinit var validationController: ValidationInteractorWrapper

    /**
     * Both dialogs stay null when there is at most one email or one card, so the matching click
     * listener's safe call shows nothing.
     */
    private var emailDialog: AlertDialog? = null
    private var cardDialog: AlertDialog? = null

    /**
     * Filled with the first entry in restoreSelections and replaced when the user picks in a
     * dialog; the validate button submits only while both selections are non-null.
     */
    private var selectedEmail: String? = null
    private var selectedCard: PersonalCard? = null

    private lateinit var keyPassFragmentLauncher: ActivityResultLauncher<Intent>
    private lateinit var binding: LyfPayPersonalInformationBinding
    /**
     * Created against this activity so that runOnMain and runOnBackground work on contexts tied to
     * its lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    private fun showCardChoiceDialog(personalCardList: List<PersonalCard>) {
        // The dialog opens with index 0 checked, matching the first card that restoreSelections
        // has already selected. For example, with cards A and B, picking B updates the text view
        // and selectedCard to B.
        cardDialog =
            AlertDialog.Builder(this)
                .setTitle(R.string.lyfpay_personal_information_credit_card_choice_title)
                .setSingleChoiceItems(personalCardList.map { it.cardNumber }.toTypedArray(), 0) { dialog, pos ->
                    dialog.dismiss()
                    binding.lyfPayPersonalCardTextView.text = personalCardList[pos].cardNumber
                    selectedCard = personalCardList[pos]
                    trackButton("Validation changement de carte inscription lyf pay")
                }
                .create()
    }

    private fun showEmailChoiceDialog(emailList: List<String>) {
        // Same pattern as the card dialog: index 0 is checked by default because restoreSelections
        // already picked emails.firstOrNull().
        emailDialog = AlertDialog.Builder(this)
            .setTitle(R.string.lyfpay_personal_information_email_choice_title)
            .setSingleChoiceItems(emailList.toTypedArray(), 0) { dialog, pos ->
                dialog.dismiss()
                binding.lyfPayPersonalEmailTextView.text = emailList[pos]
                selectedEmail = emailList[pos]
                trackButton("Validation changement email inscription lyf pay")
            }
            .create()
    }

    private fun clearEmailSelection() {
        // Removing the background drops the field's clickable look, and the dialog reference is
        // cleared so that a tap on the field does nothing.
        binding.lyfPayPersonalEmailTextView.background = null
        emailDialog = null
    }

    private fun clearCardSelection() {
        binding.lyfPayPersonalCardTextView.background = null
        cardDialog = null
    }

    private fun initKeypassLauncher() {
        // Registered from onCreate because AndroidX requires registerForActivityResult before the
        // activity is started. Registering later would throw.
        keyPassFragmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when {
                result.resultCode == Activity.RESULT_OK -> {
                    // The loading state is posted to main because the result callback's work is
                    // split between the two contexts.
                    coroutineSwitcher.runOnMain {
                        binding.lyfPayValidatePersonalDataBtn.startLoading()
                    }
                    // Validation polling runs only on RESULT_OK; any other code not listed below
                    // is ignored and leaves the screen as it is.
                    coroutineSwitcher.runOnBackground {
                        validationController.pollValidation()
                    }
                }
                // Keypass cancelled or failed: leave the subscription flow
                result.resultCode == Activity.RESULT_CANCELED ||
                        result.resultCode == Activity.RESULT_FIRST_USER -> {
                    // RESULT_FIRST_USER is treated like a cancel, so the keypass screen can end
                    // the whole subscription flow by returning it.
                    finish()
                }
            }
        }
    }

    private fun initListeners() {
        with(binding) {
            lyfPayEditPersonalPhoneTextView.setOnClickListener {
                trackButton("Modifier le numero de mobile inscription lyf pay")
                startActivity(PhoneNumberRouterActivity.createIntent(this@LyfPayPersonalInformationActivity))
                // This screen is finished so that it is not returned to after the phone number
                // changes; a fresh launch reloads the data.
                finish()
            }

            lyfPayPersonalEmailTextView.setOnClickListener {
                trackButton("Paiement/lyf pay/etape 2 informations/pop in choix adresse email")
                emailDialog?.show()
            }

            lyfPayPersonalCardTextView.setOnClickListener {
                trackButton("Paiement/lyf pay/etape 2 informations/pop in choix de la carte")
                cardDialog?.show()
            }

            // Each checkbox listener reads the other box's current state, so the button is enabled
            // only while both boxes are checked, whichever one changes last.
            lyfPayPersonalConfirmInfoCheckbox.setOnCheckedChangeListener { _, isChecked ->
                lyfPayValidatePersonalDataBtn.isEnabled =
                    isChecked && lyfPayPersonalAcceptPoliciesCheckbox.isChecked
            }

            lyfPayPersonalAcceptPoliciesCheckbox.setOnCheckedChangeListener { _, isChecked ->
                lyfPayValidatePersonalDataBtn.isEnabled =
                    isChecked && lyfPayPersonalConfirmInfoCheckbox.isChecked
            }

            lyfPayValidatePersonalDataBtn.setOnClickListener {
                trackButton("Valider les informations inscription lyf pay")
                // Loading starts before the null checks; onResume, showSuccess and onError are
                // where it is stopped.
                lyfPayValidatePersonalDataBtn.startLoading()
                // Nested lets send the request only when both a card and an email are selected.
                // The request carries the card's id and number plus the email.
                selectedCard?.let { card ->
                    selectedEmail?.let { email ->
                        coroutineSwitcher.runOnBackground {
                            personalInformationController.submit(
                                ClientPersonalInfo(
                                    card.cardId,
                                    card.cardNumber,
                                    email
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
        }
    }

    private fun restoreSelections(
        cards: List<PersonalCard>,
        emails: List<String>
    ) {
        // firstOrNull leaves the selection null when a list is empty, which then blocks submission
        // in the validate listener.
        selectedEmail = emails.firstOrNull()
        selectedCard = cards.firstOrNull()
    }

    private fun populateFields(
        cards: List<PersonalCard>,
        emails: List<String>,
        phoneNumberString: String,
        email: String
    ) {
        // The third argument goes to lyfPayPersonalInformationTextView and the fourth to
        // lyfPayPersonalPhoneTextView, in the order that showPersonalInfo passes personalInfo and
        // phoneNumber.
        binding.lyfPayPersonalInformationTextView.text = phoneNumberString
        binding.lyfPayPersonalEmailTextView.text = emails.firstOrNull()
        binding.lyfPayPersonalCardTextView.text = cards.firstOrNull()?.cardNumber
        binding.lyfPayPersonalPhoneTextView.text = email
    }

    /**
     * Validation polling is stopped in the background before the activity is popped; it is also
     * stopped from onDestroy, so leaving with the back button stops it twice.
     */
    override fun onBackPressed() {
        coroutineSwitcher.runOnBackground {
            validationController.stopValidation()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is given three holders, each built around this activity, which implements
        // the three view interfaces. Injection runs before super.onCreate, so the lateinit
        // controllers are set before any later setup code uses them.
        AppComponentHolder.component.scopeManager
            .get(LyfPayFactory::class.java)
            .providePersonalInfo(
                SubscriptionFormHolder(this),
                SubscriptionLandingHolder(this),
                LyfPayValidationHolder(this)
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = LyfPayPersonalInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        trackScreen("Paiement", "Paiement/lyf pay/etape 2 informations")

        initToolbar()
        initListeners()
        initKeypassLauncher()
        // Loading runs off the main thread; its outcome comes back through the view callbacks
        // below, which post their UI work to main.
        coroutineSwitcher.runOnBackground {
            controller.execute()
        }
    }

    /**
     * Stopped before super.onDestroy, on the background context provided by the switcher.
     */
    override fun onDestroy() {
        coroutineSwitcher.runOnBackground {
            validationController.stopValidation()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Resets the spinner each time the screen comes back to the front, for example after
        // returning from the keypass or validation screens.
        binding.lyfPayValidatePersonalDataBtn.stopLoading()
    }

    override fun showMessage(transactionID: String) {
        coroutineSwitcher.runOnMain {
            // The result of this launch is handled by the launcher set up in initKeypassLauncher,
            // where RESULT_OK starts validation polling.
            keyPassFragmentLauncher.launch(
                KeypassRewriteBaseActivity.createIntent(
                    this@LyfPayPersonalInformationActivity,
                    transactionID
                )
            )
        }
    }

    override fun showPersonalInfo(lyfPayClientInformation: LyfPayClientInformationViewModel) {
        coroutineSwitcher.runOnMain {
            with(lyfPayClientInformation) {
                restoreSelections(cards, emails)
                populateFields(cards, emails, personalInfo, phoneNumber)
                // A single email or card needs no choice: the field loses its background and its
                // dialog is dropped. With two or more entries, a dialog is built to be shown on
                // tap.
                if (emails.size <= 1) clearEmailSelection() else showEmailChoiceDialog(emails)
                if (cards.size <= 1) clearCardSelection() else showCardChoiceDialog(
                    cards
                )
            }
        }
    }

    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            // The confirmation screen is started before the spinner stops. This activity is not
            // finished here, so it stays on the back stack.
            startActivity(
                LyfPayValidationConfirmedActivity.createIntent(this@LyfPayPersonalInformationActivity)
            )
            binding.lyfPayValidatePersonalDataBtn.stopLoading()
        }
    }

    override fun hideLoading() {
        coroutineSwitcher.runOnMain {
            // Despite the callback name, this opens LyfPayValidationActivity and leaves the
            // button's loading state unchanged.
            startActivity(LyfPayValidationActivity.newIntent(this@LyfPayPersonalInformationActivity))
        }
    }

    override fun onError() {
        coroutineSwitcher.runOnMain {
            // Uses the base activity's dialog, then stops the spinner so the user can submit
            // again.
            super.showDialog()
            binding.lyfPayValidatePersonalDataBtn.stopLoading()
        }
    }
}
