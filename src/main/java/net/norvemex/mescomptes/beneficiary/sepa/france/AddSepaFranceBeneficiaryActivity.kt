/*
 * Runs the screen for adding a French SEPA beneficiary and turns the add-beneficiary flow's
 * callbacks into screen changes on one view flipper. onCreate builds a dependency graph with this
 * activity passed as every view and presenter target. It then inflates the layout, builds the form
 * controller, registers the result launcher and loads the configuration and form in the
 * background. The injected AddBeneficiaryFlowFacade drives the flow and reports back through the
 * view methods below, each of which moves its UI work onto the main thread. Validation either
 * opens another screen, whose result returns through onActivityResult or the launcher, or ends by
 * finishing this activity.
 */
package net.norvemex.mescomptes.beneficiary.sepa.france

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.appreview.ReviewPrompt
import fr.lorveto.beneficiaries.add.ConfirmationViewHolder
import fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder
import fr.lorveto.beneficiaries.add.ValidationViewsHolder
import fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationView
import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsView
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationConfirmationView
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationValidationView
import fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryFlowFacade
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryValidationDisplayModel
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryView
import fr.lorveto.beneficiaries.configuration.infrastructure.ButtonVisibility
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.formatDialogMessage
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.BeneficiaryComponent
import net.norvemex.mescomptes.beneficiary.BeneficiaryConfirmationActivity
import net.norvemex.mescomptes.beneficiary.sepa.france.form.AddSepaFranceBeneficiaryFormViewController
import net.norvemex.mescomptes.beneficiary.waiting.AddBeneficiaryWaitingActivity
import net.norvemex.mescomptes.databinding.ActivityAddFrenchBeneficiaryBinding
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication.KeypassGlobalErrorActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication.KeypassTimeoutErrorActivity
import net.norvemex.mescomptes.transfer.beneficiary.activation.BeneficiaryCodeActivationActivity

/**
 * Implements every view interface of the add flow itself, so one instance receives SMS, mail,
 * strong-authentication and configuration callbacks alike.
 */
class AddSepaFranceBeneficiaryActivity : GreenActivity(), SmsView, MailConfirmationView,
    StrongAuthenticationValidationView, StrongAuthenticationConfirmationView,
    AddBeneficiaryView {
    companion object {

        /**
         * The intent carries no extras, so the flow always starts from an empty form loaded in
         * onCreate.
         */
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, AddSepaFranceBeneficiaryActivity::class.java)
    }

    /**
     * Built as a field initializer so it exists before onCreate; every background call into the
     * facade and every UI update below goes through it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Set by the inject call at the top of onCreate, so it must not be touched before then.
     */
    @Inject
    lateinit var controller: AddBeneficiaryFlowFacade

    @Inject
    lateinit var appReviewWrapper: ReviewPrompt

    /**
     * Assigned in initForm; a view callback arriving before onCreate would throw on these lateinit
     * fields.
     */
    private lateinit var formViewController: AddSepaFranceBeneficiaryFormViewController
    private lateinit var errorViewController: ErrorViewController
    private lateinit var keypassLocalValidationLauncher: ActivityResultLauncher<Intent>
    private lateinit var binding: ActivityAddFrenchBeneficiaryBinding

    /** Whether the last configuration offered the key pass validation (the mail confirmation's page name). */
    private var keyPassOffered = false

    /**
     * Needs binding to be inflated first, which is why onCreate calls it only after
     * setContentView.
     */
    private fun initForm() {

        // Child 1 stays visible until showValidation switches to the form; handleActivityResult
        // reuses it while strong authentication is rechecked.
        binding.beneficiaryMainViewFlipper.displayedChild = 1
        val currentView = binding.includeAddFrenchBeneficiaryForm
        formViewController = AddSepaFranceBeneficiaryFormViewController(
            currentView,
            coroutineSwitcher,
            controller
        )

        errorViewController =
            ErrorViewController.create(binding.beneficiaryErrorLayout)
        // Error pages on this screen offer no retry action.
        errorViewController.hideTryAgain()
    }

    private fun showForm() {
        // Buttons are reset before the form is revealed, so state left by an earlier validation
        // attempt is not shown again.
        formViewController.resetButtons()
        binding.beneficiaryMainViewFlipper.displayedChild = 0
    }

    // Result codes returned by the remote validation waiting screen
    private fun handleErrorCode(errorCode: Int) {
        // Maps the waiting screen's result code: 500 opens the global error page, 400 the timeout
        // page, and both use request code 867 so that their return finishes this activity; 100 and
        // 3654 finish at once.
        when (errorCode) {
            500 -> {
                startActivityForResult(KeypassGlobalErrorActivity.createIntent(this), 867)
            }
            400 -> {
                startActivityForResult(KeypassTimeoutErrorActivity.createIntent(this), 867)
            }
            100, 3654 -> {
                finish()
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why this is
     * called from onCreate and never lazily from showConfirmation.
     */
    private fun registerLauncher() {
        // The callback only forwards to handleActivityResult, so all outcomes of the key pass
        // screen are decided there.
        keypassLocalValidationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { activityResult -> handleActivityResult(activityResult) }
        )
    }

    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // On success the facade rechecks strong authentication in the background while child 1
            // is shown; the next step then arrives as a view callback.
            Activity.RESULT_OK -> {
                coroutineSwitcher.runOnBackground { controller.checkStrongAuthentication() }
                binding.beneficiaryMainViewFlipper.displayedChild = 1
            }

            Activity.RESULT_CANCELED -> {
                // A missing result intent or a missing or mistyped extra both fall back to
                // CANCELED, so the KO screen always gets a reason.
                val reason =
                    result.data?.let {
                        // From Android 13 the typed getSerializableExtra is used, and older
                        // releases use the untyped call with a safe cast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getSerializableExtra("KEY_KO_REASON", TransactionKoReason::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getSerializableExtra("KEY_KO_REASON") as? TransactionKoReason
                        } ?: TransactionKoReason.CANCELED
                    } ?: TransactionKoReason.CANCELED
                startActivity(
                    KeypassRewriteTransactionKoActivity.createIntent(this, reason, "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION")
                )
                // Finishing after the KO screen is started means Back from that screen does not
                // return to this form.
                finish()
            }
            // RESULT_FIRST_USER closes the flow without opening any other screen.
            Activity.RESULT_FIRST_USER -> {
                finish()
            }
        }
    }

    // 867: keypass error screens, 2939: remote validation waiting screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result from the error pages, OK or not, ends the flow.
            867 -> {
                finish()
            }
            // The waiting screen's resultCode is passed to handleErrorCode as its error code, not
            // compared with RESULT_OK.
            2939 -> {
                handleErrorCode(resultCode)
            }
            else -> {
                // Required for the launcher: the androidx super implementation dispatches results
                // of registered launchers, so dropping this branch would silence
                // handleActivityResult.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, and the graph receives this activity wrapped in
        // each holder so the facade can call back into it.
        AppComponentHolder.component.scopeManager
            .get(BeneficiaryComponent::class.java)
            .sepaFranceComponent()
            .createBeneficiary(
                BeneficiaryConfigurationPresenter(this),
                ValidationViewsHolder(this, this),
                ConfirmationViewHolder(this),
                StrongAuthenticationViewHolder(this)
            )
            .inject(this)

        super.onCreate(savedInstanceState)

        // The order matters: binding before initForm, initForm and the launcher before the
        // background load, because load uses formViewController.
        binding = ActivityAddFrenchBeneficiaryBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)
        initForm()
        registerLauncher()
        trackScreen("Virements", "Virements/beneficiaires/ajout de beneficiaire/formulaire")

        // The configuration is loaded before the form, and its result arrives through
        // showValidation.
        coroutineSwitcher.runOnBackground {
            controller.loadConfiguration()
            formViewController.load()
        }
    }

    override fun onDestroy() {
        // Releases the BeneficiaryComponent scope obtained in onCreate together with this
        // activity.
        AppComponentHolder.component.scopeManager
            .disposeComponent(BeneficiaryComponent::class.java)
        super.onDestroy()
    }

    override fun showValidation(displayModel: AddBeneficiaryValidationDisplayModel) {
        // Set on the calling thread before the main-thread block, and read later by showAddress to
        // choose the tracked page.
        keyPassOffered = displayModel.strongAuthentication is ButtonVisibility.VisibleWithLabel
        coroutineSwitcher.runOnMain {
            formViewController.updateButtons(displayModel)

            showForm()
        }
    }

    override fun displayConfirmation(sms: Boolean) {
        coroutineSwitcher.runOnMain {
            trackScreen(
                "Virements", "Virements/beneficiaires/ajout de beneficiaire/confirmation ajout de beneficiaire",
                mapOf("beneficiaire.pays" to "france")
            )
            // Finishing here keeps the completed form out of the back stack; the sms flag plays no
            // part in the outcome.
            startActivity(BeneficiaryConfirmationActivity.createIntent(this@AddSepaFranceBeneficiaryActivity))
            finish()
        }
    }

    override fun showDefaultError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // Child 4 holds the error layout that errorViewController was built on.
            binding.beneficiaryMainViewFlipper.displayedChild = 4
            errorViewController.showError(errorDisplayModel)
        }
    }

    override fun showConfirmationPopup(message: String) {
        coroutineSwitcher.runOnMain {
            trackScreen("Virements", "Virements/beneficiaires/activation de beneficiaire/popup demande de code par courrier")
            val dialog = AlertDialog
                .Builder(this@AddSepaFranceBeneficiaryActivity)
                .setTitle(R.string.beneficiaries_add_sepa_france_confirmation_popup_mailpost_title)
                .setMessage(formatDialogMessage(message))

            // Confirming submits the mail request in the background, and cancelling returns to the
            // form with reset buttons.
            dialog.setPositiveButton(
                R.string.beneficiaries_add_sepa_france_confirmation_popup_confirm
            ) { _, _ ->
                coroutineSwitcher.runOnBackground {
                    controller.submitMail()
                }
            }
                .setNegativeButton(
                    R.string.beneficiaries_add_sepa_france_confirmation_popup_annuler
                ) { _, _ ->
                    showForm()
                }
                .show()
        }
    }

    /**
     * Like showOldNotActivated, the dialog cannot be dismissed without OK; this variant opens the
     * rewrite not-enrolled screen.
     */
    override fun showNotActivated() {
        coroutineSwitcher.runOnMain {
            MaterialAlertDialogBuilder(this@AddSepaFranceBeneficiaryActivity)
                .setMessage(R.string.keypass_not_accessible)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    startActivity(KeypassRewriteNotEnrolledActivity.buildIntent(this@AddSepaFranceBeneficiaryActivity))
                }.show()

            trackScreen(
                "Virements", "Virements/activation ajout beneficiaire/popin cle digitale a activer"
            )
        }
    }

    override fun showActivateOnOtherDevice() {
        coroutineSwitcher.runOnMain {
            // The result comes back under 2939 and is routed to handleErrorCode.
            startActivityForResult(
                AddBeneficiaryWaitingActivity.createDefaultIntent(this@AddSepaFranceBeneficiaryActivity),
                2939
            )
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // The form is restored first so the error dialog sits on top of usable buttons.
            showForm()
            showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * Same message and tracking as showNotActivated, but OK opens the key pass home screen
     * instead.
     */
    override fun showOldNotActivated() {
        coroutineSwitcher.runOnMain {
            AlertDialog
                .Builder(this@AddSepaFranceBeneficiaryActivity)
                .setMessage(R.string.keypass_not_accessible)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    startActivity(KeyPassFragmentActivity.newHomeIntent(this@AddSepaFranceBeneficiaryActivity))
                }.show()

            trackScreen(
                "Virements", "Virements/activation ajout beneficiaire/popin cle digitale a activer"
            )
        }
    }

    override fun showAddress(address: String) {
        coroutineSwitcher.runOnMain {

            // The tracked page depends on whether keypass is enrolled (the configuration offered its
            // validation), even though the same confirmation layout is shown in both cases.
            trackScreen(
                "Virements", if (keyPassOffered) {
                    "Virements/beneficiaires/activation de beneficiaire/5 min pour valider avec la cle digitale"
                } else {
                    "Virements/beneficiaires/ajout de beneficiaire/en attente activation par cle digitale"
                }
            )
            // The listener is replaced on each call, so the finish button only ever closes this
            // activity.
            binding.layoutBeneficiaryAddConfirmMailpost.finishButton.setOnClickListener {
                finish()
            }
            binding.layoutBeneficiaryAddConfirmMailpost.addressView.text = address
            binding.beneficiaryMainViewFlipper.displayedChild = 2
            // The review prompt is launched only after the address page (child 2) is shown.
            appReviewWrapper.launch(this@AddSepaFranceBeneficiaryActivity)
        }
    }

    override fun showBeneficiary(beneficiaryId: String) {
        coroutineSwitcher.runOnMain {
            // Activation continues on the code activation screen through the text-message channel,
            // and this activity is then finished.
            val intent = BeneficiaryCodeActivationActivity
                .createIntent(this@AddSepaFranceBeneficiaryActivity,
                    beneficiaryId,
                    ActivationChannel.TextMessage)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Returns to the form and then shows the inherited dialog.
     */
    override fun dismiss() {
        coroutineSwitcher.runOnMain {
            showForm()
            showDialog()
        }
    }

    /**
     * The transaction id passed in is the only link between this screen and the key pass
     * validation that follows.
     */
    override fun showConfirmation(transactionId: String) {
        coroutineSwitcher.runOnMain {
            trackScreen(
                "Virements", "Virements/beneficiaires/ajout de beneficiaire/en attente activation par cle digitale"
            )
            // Despite the local-validation launcher name, the intent is built without the key
            // pass confirmation screen; its result is handled in handleActivityResult.
            keypassLocalValidationLauncher.launch(KeypassRewriteBaseActivity.newIntent(
                this@AddSepaFranceBeneficiaryActivity,
                transactionId,
                displayConfirmationScreen = false
            )
            )
        }
    }

    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            // Child 3 is the final success page, and the activity is left open on it.
            binding.beneficiaryMainViewFlipper.displayedChild = 3
        }
    }
}
