/*
 * Shows one beneficiary's details and drives its activation, modification and deletion. onCreate
 * injects the presenters and binds the views. It registers three activity-result launchers and
 * hands the activity to two value holders, so that BeneficiaryDetailPresenter and
 * CodeDemandGateway can call back through the BeneficiaryDetailView and CodeDemandView methods. It
 * then asks for the detail of the id carried by the launching intent. The detail callback fills
 * the fields, picks the activate-button listener from the activation channel and keeps that
 * channel for the code-not-received link. Keypass flows run in other activities whose results
 * return through the launchers and end by activating through the presenter, showing an error
 * screen or finishing; two view flippers carry the on-screen state.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandGateway
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.KeyPassConfirmationViewModel
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.BeneficiaryCodeMailPostDemandConfirmationViewModel
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailPresenter
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailView
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailViewModel
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareInteractorForwarder
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareAnalytics
import fr.lorveto.transfer.shared.common.domain.ActivationChannel

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.BeneficiaryConfirmationActivity
import net.norvemex.mescomptes.beneficiary.modification.prepare.BeneficiaryPrepareModificationActivity
import net.norvemex.mescomptes.beneficiary.waiting.AddBeneficiaryWaitingActivity
import net.norvemex.mescomptes.databinding.TransferBeneficiaryDetailBinding
import net.norvemex.mescomptes.databinding.BeneficiaryDetailBinding
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.internationaltransfer.settings.InternationalTransferSettingsActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication.KeypassGlobalErrorActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication.KeypassTimeoutErrorActivity
import net.norvemex.mescomptes.transfer.beneficiary.activation.BeneficiaryCodeActivationActivity
import net.norvemex.mescomptes.transfer.viewmodel.BeneficiaryCodeMailPostDemandConfirmationViewBinder

import java.io.Serializable
import java.util.Locale

import javax.inject.Inject

/** To be displayed when we want to access to the beneficiary detail
 *
 */
internal class BeneficiaryDetailActivity : GreenActivity(), BeneficiaryDetailView,
        CodeDemandView, PrepareAnalytics {

    /**
     * Used only by trackValueExistence, which hands the prepare call to its runOnBackground.
     */
    private val lifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)


    /**
     * Assigned in registerResultLaunchers during onCreate; launching through any of these three
     * before then throws, since they are lateinit.
     */
    private lateinit var keypassRemoteValidationLauncher: ActivityResultLauncher<Intent>
    /**
     * Carries the local keypass validation started by showActivation; its result goes to
     * onKeypassOldLocalResult.
     */
    private lateinit var keypassOldLocalValidationLauncher: ActivityResultLauncher<Intent>
    /**
     * Shared by the timeout and global error screens; whatever they return, this activity
     * finishes.
     */
    private lateinit var keypassErrorValidationLauncher: ActivityResultLauncher<Intent>

    @Inject
    internal lateinit var presenter: BeneficiaryDetailPresenter

    /**
     * Set to this activity in onCreate and cleared in onDestroy, so the holder no longer points at
     * a destroyed activity.
     */
    @Inject
    internal lateinit var decorator: com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView>

    /**
     * Receives the code actions: updateCode, submitCode, deleteCode and dismiss.
     */
    @Inject
    internal lateinit var codeDemandPresenter: CodeDemandGateway

    /**
     * Managed the same way as decorator: set in onCreate and cleared in onDestroy.
     */
    @Inject
    internal lateinit var codeDemandDecorator: com.elnovex.executordecorator.ValueHolder<CodeDemandView>

    @Inject
    internal lateinit var analytics: AnalyticsTracker2

    /**
     * Disabled in onCreate and enabled again in onDestroy, so it stays off for as long as this
     * screen exists.
     */
    @Inject
    internal lateinit var pushNotificationAnalyzer: PushToggle

    @Inject
    internal lateinit var controlerAnalyticsOptions: PrepareInteractorForwarder

    /**
     * Taken from supportActionBar in setupToolbar; null until then, so the title write in
     * showBeneficiaryDetail is skipped if no action bar exists.
     */
    private var actionBar: ActionBar? = null
    /**
     * Null until onCreateOptionsMenu runs, and every access uses ?., so enabling or hiding before
     * the menu exists does nothing.
     */
    private var menuDelete: MenuItem? = null
    /**
     * Drives the error layout; its retry action is hidden in onCreate.
     */
    private lateinit var errorViewController: ErrorViewController

    /**
     * Read lazily from the extra that createIntent writes under the same key; the first read
     * happens in onCreate through loadDetail.
     */
    private val beneficiaryId by lazy { intent.requireStringExtra("PARAM#822") }
    /**
     * Set from the detail in onDetail; onClickCodeNotReceived throws while it is still null.
     */
    private var activationType: ActivationChannel? = null

    /**
     * Filled only from the saved instance state in onCreate and written back in
     * onSaveInstanceState; when non-null, onStart replays the activation from it.
     */
    private var pendingActionTransaction: KeyPassConfirmationViewModel? = null

    private lateinit var binding: TransferBeneficiaryDetailBinding
    /**
     * Bound to the same root as binding, so both bindings reach views of one hierarchy.
     */
    private lateinit var detailsBinding: BeneficiaryDetailBinding
    /**
     * Set by showActivation and read by the keypass result handler and goToConfirmation.
     */
    private var pendingActivation: BeneficiaryActivation? = null

    /**
     * Track the confirmation of the beneficiary addition
     */
    override fun trackValueExistence(addBeneficiaryAlreadyExists: Boolean) {
        // true sends the prepare call through the coroutine switcher, while false records the
        // French-beneficiary confirmation screen view.
        if (addBeneficiaryAlreadyExists) {
            lifecycleCoroutineContextSwitcher.runOnBackground {
                controlerAnalyticsOptions.prepareBeneficiary(beneficiaryId)
            }
        } else {
            analytics.trackScreenView("Virements", "Virements/beneficiaires/ajout de beneficiaire/confirmation ajout de beneficiaire", mapOf("beneficiaire.pays" to "france"))
        }

    }

    /**
     * Track the confirmation of an international beneficiary addition
     */
    fun trackInternationalBeneficiaryAddConfirmation(hasInformation: Boolean) {
        analytics.trackScreenView("Virements", "Virements/beneficiaires/ajout de beneficiaire/confirmation ajout de beneficiaire", mapOf("beneficiaire.pays" to "etranger", "beneficiaire.infos" to if (hasInformation) "oui" else "non"))
    }

    /**
     * Show the update button, which prepares the beneficiary modification
     */
    override fun showUpdateForm() {
        // Each tap shows the button's loading state, and the activation check answers through
        // showActivationUnavailable, showError or the keypass views.
        binding.updateBeneficiaryButton.setOnClickListener {
            binding.updateBeneficiaryButton.startLoading()
            presenter.checkActivation(beneficiaryId)
        }
        binding.updateBeneficiaryButton.visibility = View.VISIBLE
    }

    override fun showUserName(userAddress: String) {
        trackScreen("Virements", "Virements/beneficiaires/activation de beneficiaire/popup demande de code par courrier")
        // Resets both flippers to their first child before the popup, so the pending state does
        // not stay behind the dialog.
        binding.viewFlipper.displayedChild = 0
        binding.viewFlipper2.displayedChild = 0
        AlertDialog.Builder(this)
                .setTitle(R.string.beneficiary_code_demand_mailpost_popup_title)
                .setMessage(getString(R.string.beneficiary_code_demand_mailpost_popup_msg_format, userAddress))
                .setPositiveButton(R.string.common_ok) { _, _ ->
                    binding.viewFlipper.displayedChild = 0
                    // Only OK sends the request and switches to the pending child; Cancel leaves
                    // the detail as it is.
                    binding.viewFlipper2.displayedChild = 1
                    codeDemandPresenter.updateCode(beneficiaryId, userAddress)
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
    }

    override fun showActivationUnavailable() {
        // The loading started by the update button stops before modification is opened, so the
        // button is idle when the user returns.
        binding.updateBeneficiaryButton.stopLoading()
        startActivity(BeneficiaryPrepareModificationActivity.createIntent(applicationContext, beneficiaryId))
    }

    override fun showError() {
        // Any result from the global error screen finishes this activity through
        // keypassErrorValidationLauncher.
        keypassErrorValidationLauncher.launch(KeypassGlobalErrorActivity.createIntent(this))
    }

    override fun showDeleteSuccess() {
        finish()
    }

    override fun hideUpdateButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.updateBeneficiaryButton.visibility = View.INVISIBLE
    }

    override fun showDeleteOption(visible: Boolean) {
        menuDelete?.isVisible = visible
    }

    override fun hideLoading() {
        binding.viewFlipper.displayedChild = 0
        binding.viewFlipper2.displayedChild = 0
    }

    /**
     * The activation buttons of the detail; the phone layout flag does not change them here.
     */
    override fun showActivationForm(phoneLayout: Boolean) {
        binding.buttonsContainer.visibility = View.VISIBLE
        binding.activateButton.visibility = View.VISIBLE
    }

    override fun showMessage(messageId: Int) {
        // Both this and showLoading do the same thing: activate with pendingActivation, open the
        // confirmation and finish.
        goToConfirmation()
    }

    override fun showLoading() {
        goToConfirmation()
    }


    override fun showTextMessageSent() {
        trackPage("Virements", "Virements/beneficiaires/activation de beneficiaire/popup envoi nouveau code par sms")
        binding.viewFlipper.displayedChild = 0
        binding.viewFlipper2.displayedChild = 0

        AlertDialog.Builder(this)
                .setTitle(R.string.beneficiary_code_demand_textmsg_confirm_title)
                .setMessage(R.string.beneficiary_code_demand_textmsg_confirm_msg)
                .setPositiveButton(R.string.common_ok, null)
                .show()
    }

    private fun goToConfirmation() {
        // pendingActivation may still be null here if showActivation never ran; the value is
        // passed as it is.
        presenter.activate(pendingActivation)
        startActivity(BeneficiaryConfirmationActivity.createIntent(this))
        // Finishing after the start removes this detail screen from the back stack behind the
        // confirmation.
        finish()
    }

    override fun showMailPostConfirmation(confirmModel: BeneficiaryCodeMailPostDemandConfirmationViewModel) {
        // Binds the mail-post confirmation into viewFlipper; its listener finishes the activity.
        BeneficiaryCodeMailPostDemandConfirmationViewBinder
                .create(binding.viewFlipper)
                .setListener { finish() }
                .bind(confirmModel)
        // Child 1 of viewFlipper is the view the binder just filled.
        binding.viewFlipper.displayedChild = 1
    }

    private fun showNoActivationState() {
        // Called from getActivationClickListener for a channel with no listener, which hides the
        // buttons and shows the disabled-activation text.
        binding.buttonsContainer.visibility = View.GONE
        binding.securityActivationDisabledTextView.visibility = View.VISIBLE
    }


    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // Error handling stops the update spinner, records the error and shows viewFlipper2's
        // error child (2). It also turns delete back on, which a pending delete had turned off.
        binding.updateBeneficiaryButton.stopLoading()
        trackError(errorDisplayModel)
        errorViewController.showError(errorDisplayModel)
        binding.viewFlipper.displayedChild = 0
        binding.viewFlipper2.displayedChild = 2
        menuDelete?.isEnabled = true
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_trash, menu)
        menuDelete = menu.findItem(R.id.action_delete)
        // The menu can be built while a request is pending (child 1); delete then starts disabled,
        // matching showDeleteConfirmation.
        if (binding.viewFlipper2.displayedChild == 1) {
            menuDelete?.isEnabled = false
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        pushNotificationAnalyzer.enable()
        // Clears both holders before super.onDestroy, undoing the setValue calls in onCreate.
        codeDemandDecorator.setValue(null)
        decorator.setValue(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up finishes the activity instead of moving up the task.
            android.R.id.home -> finish()
            R.id.action_delete -> showDeleteConfirmation()
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for home and delete, and reports those items as handled.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the field restored in onCreate; showActivation does not write it.
        outState.putSerializable("PENDING_ACTIVATION", pendingActionTransaction)
    }

    override fun onStart() {
        super.onStart()

        // onStart runs every time the activity becomes visible again, so while the field stays
        // non-null the keypass validation is launched again each time.
        if (pendingActionTransaction != null) {
            showActivation(pendingActionTransaction!!)
        }
    }

    override fun showActivation(confirmationViewModel: KeyPassConfirmationViewModel) {
        // Kept so that the keypass result and goToConfirmation can activate the same beneficiary.
        pendingActivation = confirmationViewModel.beneficiaryActivation
        // The launch is skipped when idBeneficiary is null, yet viewFlipper2 still moves to the
        // pending child.
        launchKeypassOldLocalValidation(confirmationViewModel.beneficiaryActivation.idBeneficiary)
        binding.viewFlipper2.displayedChild = 1
    }


    /**
     * Keypass not accessible: show the popin and open the keypass home
     */
    override fun showOldNotActivated() {
        // Non-cancelable, so the user must press OK, which opens the keypass home.
        AlertDialog.Builder(this)
                .setMessage(R.string.keypass_not_accessible)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val intent = KeyPassFragmentActivity.newHomeIntent(this@BeneficiaryDetailActivity)
                    startActivity(intent)
                }
                .show()
        trackScreen("Virements", "Virements/activation ajout beneficiaire/popin cle digitale a activer")
    }

    /**
     * Keypass not enrolled: show the popin and open the enrolment screen
     */
    override fun showNotActivated() {
        // Same message as showOldNotActivated, but OK opens the enrolment screen of the rewritten
        // keypass flow.
        MaterialAlertDialogBuilder(this)
                .setMessage(R.string.keypass_not_accessible)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    startActivity(KeypassRewriteNotEnrolledActivity.buildIntent(this))
                }
                .show()
        trackScreen("Virements", "Virements/activation ajout beneficiaire/popin cle digitale a activer")
    }


    override fun showUpdateDisabled() {
        // Replaces the update action with an explanation dialog; the button stays visible.
        binding.updateBeneficiaryButton.setOnClickListener { v -> showUpdateUnavailableDialog(v) }
        binding.updateBeneficiaryButton.visibility = View.VISIBLE
    }

    fun showInternationalModificationUnavailable(canActivate: Boolean) {
        binding.updateBeneficiaryButton.stopLoading()
        val builder = AlertDialog.Builder(this)
                .setTitle(R.string.international_beneficiary_popup_title)
                .setMessage(R.string.international_beneficiary_modification_popup_message)
                .setNegativeButton(R.string.common_close) { dialog, _ -> dialog.dismiss() }
        // The activate option, which opens the international transfer settings, is added only when
        // canActivate is true; otherwise the popup offers Close alone.
        if (canActivate) {
            builder.setPositiveButton(R.string.international_beneficiary_popup_activate_option) { _, _ ->
                startActivity(InternationalTransferSettingsActivity.createIntent(this))
            }
        }
        builder.show()
    }

    private fun showDeleteConfirmation() {
        trackScreen("Virements", "Virements/beneficiaires/popin de suppression")
        AlertDialog.Builder(this)
                .setMessage(R.string.beneficiary_detail_delete_confirmation_dialog)
                .setPositiveButton(R.string.beneficiary_detail_delete_confirmation_dialog_confirm) { dialogInterface, _ ->
                    menuDelete?.isEnabled = false
                    binding.viewFlipper.displayedChild = 0
                    binding.viewFlipper2.displayedChild = 1
                    dialogInterface.dismiss()
                    presenter.deleteBeneficiary(beneficiaryId)
                    analytics.addParam("Beneficiaire.supp","1")
                }
                .setNegativeButton(R.string.beneficiary_detail_delete_confirmation_dialog_cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are filled before any code that runs
        // during the super call.
        BeneficiaryDetailComponents.builder().setAppComponent(AppComponentHolder.getComponent()).setDetailModule(BeneficiaryAnalyticsPrepareHolder(this)).build().inject(this)
        super.onCreate(savedInstanceState)
        binding = TransferBeneficiaryDetailBinding.inflate(layoutInflater)
        detailsBinding = BeneficiaryDetailBinding.bind(binding.root)

        setContentView(binding.root)
        errorViewController = ErrorViewController.create(binding.activationErrorLayout)
        errorViewController.hideTryAgain()
        setupToolbar()
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launchers are registered here in onCreate.
        registerResultLaunchers()
        if (savedInstanceState != null) {
            // Restores a pending keypass confirmation after recreation; onStart then replays it.
            pendingActionTransaction = savedInstanceState.getSerializable("PENDING_ACTIVATION") as KeyPassConfirmationViewModel?
        }
        // The holders are filled before loadDetail so that the presenter's answer can reach this
        // activity.
        decorator.setValue(this)
        codeDemandDecorator.setValue(this)
        presenter.loadDetail(beneficiaryId)
        trackScreen("Virements", "Virements/beneficiaires/fiche detail beneficiaire")
        pushNotificationAnalyzer.disable()
        binding.activationCodeNotReceivedTextView.setOnClickListener { onClickCodeNotReceived() }
    }



    override fun showBeneficiaryDetail(beneficiaryDetail: BeneficiaryDetailViewModel) {
        binding.viewFlipper.displayedChild = 0
        binding.viewFlipper2.displayedChild = 0
        menuDelete?.isEnabled = true
        // The bar title is the beneficiary name upper-cased with the default locale.
        actionBar?.title = beneficiaryDetail.name.uppercase(Locale.getDefault())

        detailsBinding.onDetail(beneficiaryDetail)
    }

    /**
     * Set-up up the toolbar
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarInclude.toolbar)
        actionBar = supportActionBar
        actionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun showDeleteError() {
        binding.updateBeneficiaryButton.stopLoading()
        super.showDialog()
    }

    /**
     * Check whether the string is correct.
     */
    private fun String.isCorrect(): Boolean {
        // Newlines are removed first; the regex must match the whole text, so the result is false
        // only for empty text or exactly one non-alphanumeric character. For example "\n" gives ""
        // and false, "-" gives false, while "--" and "FR76" give true.
        val textWithoutLineReturn = this.replace("\n".toRegex(), "")
        return textWithoutLineReturn.isNotEmpty() && !textWithoutLineReturn.matches("[^a-zA-Z0-9]".toRegex())
    }


    override fun showActivationOnOtherDevice(confirmationViewModel: KeyPassConfirmationViewModel) {
        // Passes the keypass transaction id and beneficiary id to the waiting screen, and its
        // result code goes to handleKeypassRemoteResult.
        keypassRemoteValidationLauncher.launch(AddBeneficiaryWaitingActivity.createIntent(this, confirmationViewModel.beneficiaryActivation.idKeyPassTransaction, confirmationViewModel.beneficiaryActivation.idBeneficiary))
    }

    /**
     * Launch the old keypass local validation
     */
    private fun launchKeypassOldLocalValidation(beneficiaryId: String?) {
        if (beneficiaryId != null) {
            // The false argument is passed to KeypassRewriteBaseActivity.createIntent as given.
            keypassOldLocalValidationLauncher.launch(KeypassRewriteBaseActivity.createIntent(this, beneficiaryId, false))
        }
    }

    private fun onKeyPassActivationClick(v: View) {
        trackButton("Activer par cle digitale")
        // The button keeps loading until a view callback answers the deleteCode request.
        binding.activateButton.startLoading()
        codeDemandPresenter.deleteCode(beneficiaryId)
    }

    private fun onMailPostActivationClick(v: View) {
        trackButton("Activer par courrier")
        startBeneficiaryCodeActivation(v, ActivationChannel.MailPost)
    }

    private fun onTextMessageActivationClick(v: View) {
        trackButton("Activer par sms")
        startBeneficiaryCodeActivation(v, ActivationChannel.TextMessage)
    }

    private fun startBeneficiaryCodeActivation(view: View, sentType: ActivationChannel) {
        // Finishing first keeps this detail screen out of the back stack under the code activation
        // screen; the start below still runs.
        finish()
        val intent = BeneficiaryCodeActivationActivity.createIntent(view.context, beneficiaryId, sentType)
        startActivity(intent)
    }

    private fun showUpdateUnavailableDialog(view: View) {
        AlertDialog.Builder(this).setTitle(R.string.international_transfer_update_beneficiary_title)
        .setMessage(R.string.international_transfer_update_beneficiary_not_available)
        .setNegativeButton(R.string.common_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private val onMailPostClickListener = View.OnClickListener { v -> onMailPostActivationClick(v) }

    private val onKeyPassClickListener = View.OnClickListener { v -> onKeyPassActivationClick(v) }

    private val onTextMessageClickListener = View.OnClickListener { v -> onTextMessageActivationClick(v) }

    /**
     * Maps the channel to one of three shared listeners. Any other channel hides the buttons and
     * returns null, which leaves the activate button with no listener.
     */
    private fun getActivationClickListener(activationType: ActivationChannel): View.OnClickListener? {
        return when (activationType) {
            ActivationChannel.KeyPass -> onKeyPassClickListener
            ActivationChannel.MailPost -> onMailPostClickListener
            ActivationChannel.TextMessage -> onTextMessageClickListener
            else -> {
                showNoActivationState()
                null
            }
        }
    }

    fun onClickCodeNotReceived() {
        trackPage("Virements", "Virements/beneficiaires/activation de beneficiaire/lien code activation non recu")
        binding.viewFlipper.displayedChild = 0
        binding.viewFlipper2.displayedChild = 1
        // Each channel makes a different gateway call; a null or other channel throws, so the link
        // should be usable only after onDetail has set activationType.
        when (activationType) {
            ActivationChannel.TextMessage -> codeDemandPresenter.submitCode(beneficiaryId)
            ActivationChannel.MailPost -> codeDemandPresenter.dismiss()
            ActivationChannel.KeyPass -> codeDemandPresenter.deleteCode(beneficiaryId)
            else -> throw IllegalArgumentException("activationType must be one of (Keypass, MailPost, TextMsg)")
        }
    }

    private fun handleKeypassTransactionResult(resultCode: Int, transactionKoReason: TransactionKoReason?) {
        // A cancel or a missing pendingActivation leads to the KO screen. RESULT_FIRST_USER
        // finishes, RESULT_OK activates, and any other code does nothing.
        if (resultCode != Activity.RESULT_CANCELED && pendingActivation != null) {
            if (resultCode == Activity.RESULT_FIRST_USER) {
                finish()
            } else if (resultCode == Activity.RESULT_OK) {
                presenter.activate(pendingActivation!!)
            }
        } else {
            // display transaction KO
            val koReason = transactionKoReason
                    ?: if (resultCode == Activity.RESULT_CANCELED) TransactionKoReason.CANCELED else TransactionKoReason.TECHNICAL_ERROR
            // With no reason in the result, a cancel maps to CANCELED and anything else to
            // TECHNICAL_ERROR, e.g. RESULT_OK with a null pendingActivation gives TECHNICAL_ERROR.
            startActivity(KeypassRewriteTransactionKoActivity.createIntent(this, koReason, "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"))
            finish()
        }
    }

    /**
     * Handle the result codes of the remote keypass validation
     */
    private fun handleKeypassRemoteResult(resultCode: Int) {
        // 100 and 3654 finish, 400 opens the timeout screen and 500 opens the global error screen.
        // Any other code, RESULT_OK and RESULT_CANCELED included, throws IllegalStateException.
        when (resultCode) {
            100 -> finish()
            400 -> keypassErrorValidationLauncher.launch(KeypassTimeoutErrorActivity.createIntent(this))
            500 -> keypassErrorValidationLauncher.launch(KeypassGlobalErrorActivity.createIntent(this))
            3654 -> finish()
            else -> throw IllegalStateException()
        }
    }


    private fun registerResultLaunchers() {

        keypassRemoteValidationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleKeypassRemoteResult(result.resultCode)
        }

        keypassOldLocalValidationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onKeypassOldLocalResult(result)
        }

        keypassErrorValidationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result content is ignored; returning from either error screen always finishes.
            finishOnResult()
        }
    }

    private fun finishOnResult() {
        finish()
    }

    private fun onKeypassOldLocalResult(it: ActivityResult) {
        onKeypassOldLocalResult(it.resultCode, it.data)
    }

    private fun onKeypassOldLocalResult(resultCode: Int, data: Intent?) {
        val transactionKoReason: Serializable?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed getSerializableExtra is used; older versions use the
            // deprecated call with a safe cast, so a value of another type becomes null.
            transactionKoReason = data?.getSerializableExtra("KEY_KO_REASON", TransactionKoReason::class.java)
        } else {
            @Suppress("DEPRECATION")
            transactionKoReason = data?.getSerializableExtra("KEY_KO_REASON") as? TransactionKoReason
        }
        handleKeypassTransactionResult(resultCode, transactionKoReason as TransactionKoReason?)
    }

    /**
     * Bind the detail view
     */
    private fun BeneficiaryDetailBinding.onDetail(detail: BeneficiaryDetailViewModel) {

        // The title and number go through bindHeaderInfo; BIC, bank info and address are each
        // hidden when isCorrect rejects them.
        bindHeaderInfo(detail.accountNumberTitle, detail.number)
        bindOptionalField(detail.bic, bicContainer, bicTextView)
        bindOptionalField(detail.bankInfo, bankInfoContainer, bankInfoTextView)
        bindOptionalField(detail.address, addressContainer, addressTextView)
        bindStatusBanner(detail)

        if (detail.isCorrectionButtonVisible) {
            binding.updateBeneficiaryButton.setText(getString(R.string.beneficiary_detail_correct_button_title))
        }
        // When neither button is shown the buttons container is hidden (below); the detail layout
        // has no actions flipper nor more-information panel.
        binding.buttonsContainer.visibility = if (detail.canActivate || detail.canUpdate) View.VISIBLE else View.GONE
        binding.activateButton.visibility = if (detail.canActivate) View.VISIBLE else View.GONE
        binding.activationCodeNotReceivedTextView.visibility = if (detail.shouldDisplayCodeDemand) View.VISIBLE else View.GONE
        binding.securityActivationDisabledTextView.visibility = View.GONE

        activationType = detail.activationCanal
        // activationCanal must be non-null here, or the !! throws; the value kept is also what
        // onClickCodeNotReceived branches on.
        binding.activateButton.setOnClickListener(getActivationClickListener(activationType!!))
    }


    /**
     * Handle the automatic display of this beneficiary according to its characteristics.
     */
    private fun BeneficiaryDetailBinding.bindHeaderInfo(accountType: String?, accountNumber: String?) {
        // A title rejected by isCorrect hides the whole number block. The title text is still
        // written below, but it stays hidden.
        if (accountType?.isCorrect() != true) {
            accountNumberContainer.visibility = View.GONE
        } else {
            accountNumberTextView.text = accountNumber
        }
        accountNumberTitleTextView.text = accountType
    }

    /**
     * Handle the automatic display of this beneficiary according to its characteristics.
     */
    private fun BeneficiaryDetailBinding.bindStatusBanner(detail: BeneficiaryDetailViewModel) {
        if (detail.shouldShowStatus){
            binding.statusContainer.visibility = View.VISIBLE
            binding.statusCapsuleTextView.text = detail.statusLabel
            // The status's background is a shape drawable, as in the account selector's rows.
            binding.statusCapsuleTextView.setBackgroundResource(detail.statusBackgroundResId!!)
            binding.statusTextView.text = detail.statusDescription
        } else {
            binding.statusContainer.visibility = View.GONE
        }
    }

    /**
     * Handle the automatic display of this beneficiary according to its characteristics.
     */
    private fun bindOptionalField(value: String?, container: View, textView: TextView) {
        // A null value gives null != true and is hidden just like text that isCorrect rejects.
        if (value?.isCorrect() != true) {
            container.visibility = View.GONE
        } else {
            textView.text = value
        }
    }

    companion object {
        fun createIntent(context: Context, beneficiaryId: String): Intent {
            val intent = Intent(context, BeneficiaryDetailActivity::class.java)
            // The key must match the one beneficiaryId reads, or the detail screen cannot find its
            // id.
            intent.putExtra("PARAM#822", beneficiaryId)
            return intent
        }
    }
}
