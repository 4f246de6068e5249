/*
 * Shows a contract waiting for signature as a PDF, with a bottom sheet where the user answers the
 * acceptance checkboxes, requests and types an SMS code, or chooses to sign later or cancel. User
 * actions go to the injected controller, and the results come back through the ContractView
 * methods this activity implements. The activity reaches those callbacks because it stores itself
 * in viewDecorator in onCreate and clears it in onDestroy. The bottom sheet's view flipper has
 * three pages: 0 holds the checkboxes, 1 the error text and 2 the code entry. Screens started
 * through the result launchers report back with numeric result codes, which lead to a refresh,
 * another screen or finishWithResult.
 */
package net.norvemex.mescomptes.demat.waitingcontract.contract

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fr.lorveto.android.common.contracts.DefaultPermissionContract
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateActions
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractOtpView
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractView
import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractStatusViewModel
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceCheckBox
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.ui.view.underlineText
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellCheckContractAcceptanceBinding
import net.norvemex.mescomptes.databinding.DisplayContractBinding
import net.norvemex.mescomptes.databinding.SignWithOtpBottomSheetBinding
import net.norvemex.mescomptes.demat.waitingcontract.TunnelActivity
import net.norvemex.mescomptes.demat.waitingcontract.certificate.CertificateDetailActivity
import net.norvemex.mescomptes.demat.waitingcontract.confirmation.ConfirmSignedContractActivity
import net.norvemex.mescomptes.demat.waitingcontract.pending.ContractSignErrorActivity
import net.norvemex.mescomptes.demat.waitingcontract.pending.ContractSignKeyPassErrorActivity
import net.norvemex.mescomptes.demat.waitingcontract.pending.KeypassContractSignPendingActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Display a Contract and its Certification.
 */
class ContractDisplayActivity : TunnelActivity(), ContractView {

    /**
     * Receives the signing actions: status check, checkbox answers, SMS code requests and checks,
     * and sign-later or cancel.
     */
    @Inject
    internal lateinit var controller: ContractOtpView

    /**
     * Downloads the certificate when the screen opens and shows it from the overflow menu.
     */
    @Inject
    internal lateinit var certificateController: CertificateActions

    /**
     * Turns a FileReference's file into a URI that openFile2 passes to an external viewer with
     * read permission.
     */
    @Inject
    internal lateinit var fileProvider: FileUriProvider

    /**
     * Holds the view the controller's results are delivered to. It is set to this activity in
     * onCreate and to null in onDestroy, so the holder keeps no reference to a destroyed activity.
     */
    @Inject
    internal lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<ContractView>

    private lateinit var binding: DisplayContractBinding

    private lateinit var bottomSheetBinding: SignWithOtpBottomSheetBinding

    /**
     * The extra keys here and for phone must match the ones written by defaultIntent.
     */
    val contractId by lazy { intent.requireStringExtra("extra_waiting_contract_id") }

    val phone by lazy { intent.requireStringExtra("extra_selected_phone") }

    /**
     * Lazy because bottomSheetBinding is only assigned in onCreate. Any access before that point
     * would fail on the uninitialized lateinit.
     */
    val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(bottomSheetBinding.root)
    }

    /**
     * Maps each checkbox id to a closure that applies the controller's answer to that row. It is
     * rebuilt in showContracts and read in showMessageWithFlag. If two checkboxes share an id, the
     * later row replaces the earlier one.
     */
    private var memorizedContractCallback: MutableMap<String, (Boolean) -> Unit> = mutableMapOf()

    /**
     * These flags and certificationActionEnabled decide whether the two certificate menu items are
     * visible. Both stay false until hideLoader sets them.
     */
    private var detailActionEnabled = false
    private var certificationActionEnabled = false

    /**
     * These four launchers are assigned in registerActivityLaunchers, which onCreate calls. The
     * Activity Result API requires registration before the activity is started.
     */
    private lateinit var contractSignErrorLauncher: ActivityResultLauncher<Intent>
    private lateinit var contractSignKeyPassErrorLauncher: ActivityResultLauncher<Intent>
    private lateinit var keyPassFragmentLauncher: ActivityResultLauncher<Intent>
    private lateinit var keypassContractSignPendingLauncher: ActivityResultLauncher<Intent>

    /**
     * Its result is handled in registerPermissionLauncher.
     */
    private lateinit var checkPermissionsDownloadPdf: ActivityResultLauncher<Unit>

    /**
     * Does nothing until openFile replaces it with opening the contract in an external app. Until
     * then, the consult and download dialogs add no extra action.
     */
    private var onDismissAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before any base-class code
        // in onCreate can use them.
        DaggerContractDisplayComponent.builder()
            .mainComponent(AppComponentHolder.getComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = DisplayContractBinding.inflate(layoutInflater)
        // Must be set before bottomSheetBehavior is first read, which happens in
        // setupSheetCollapseButton below.
        bottomSheetBinding = binding.contractBottomSheetInclude
        setContentView(binding.root)

        setupToolbar(binding.toolbarInclude.toolbar)

        registerPermissionLauncher()

        registerActivityLaunchers()

        // Registers this view before the controller calls below, so any results they produce have
        // somewhere to go.
        viewDecorator.setValue(this)

        controller.checkContractStatus(contractId)

        certificateController.downloadCertificate(contractId)

        // Starts with the arrow in its collapsed form and with a click that expands the sheet.
        setupSheetCollapseButton()

        with(bottomSheetBinding) {

            after.underlineText()
            after.setOnClickListener {
                trackButton("Signer ulterieurement")
                showSignLaterDialog(getString(R.string.sign_later_waiting_contract))
            }

            // The loading state shown here is stopped in showConfirmation or in showError.
            continueButton.setOnClickListener {
                continueButton.startLoading()
                passwordVerifiableWrapper.startVerification()
            }

            trackScreen(
                "RIB et documents",
                "RIB et documents/a signer/signer en ligne/document"
            )

            cancelButton.setOnClickListener {
                trackButton("Annuler la signature")
                showCancelSignDialog(getString(R.string.cancel_waiting_contract))
            }

            signWithOtpChild.receiveNewCodeText.underlineText()
            // Clears the old code first, then asks for a fresh SMS with flag = true. hideSpinner
            // makes the same request without the flag.
            signWithOtpChild.receiveNewCodeText.setOnClickListener {
                signWithOtpChild.activationCodeEditText.setText("")
                trackButton("Recevoir nouveau code sms")
                controller.prepareOtpForSMS(contractId, flag = true)
            }

            signWithOtpChild.phoneNumberText.text = phone

            // Touching the document collapses the expanded bottom sheet
            binding.alphaView.setOnTouchListener { _, _ ->
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                // Returns false, so the touch is not consumed here.
                return@setOnTouchListener false
            }
        }
    }

    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    /**
     * Builds the menu from scratch each time, so repeated invalidateOptionsMenu calls do not add
     * duplicate items. The two certificate items sit in an always-visible overflow submenu, and
     * their visibility follows the two enabled flags.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.menu_contract_display, menu)
        menu.addSubMenu(null).apply {
            setIcon(R.drawable.ic_more_vertical_24px)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            item.setTitle(R.string.accessibility_more_options_menu)
            menuInflater.inflate(R.menu.menu_contract_display_options, this)
            findItem(R.id.detailActionItem).isVisible = detailActionEnabled
            findItem(R.id.certificationlActionItem).isVisible = certificationActionEnabled
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionItemReader -> showConsultDocumentDialog()
            R.id.certificationlActionItem -> {
                trackButton("Politique certification - quick access")
                certificateController.showCertificate(contractId)
            }

            R.id.detailActionItem -> {
                trackButton("Detail certificat - quick access")
                startActivity(CertificateDetailActivity.createIntent(this, contractId))
            }

            R.id.downloadActionItem -> showDownloadDocumentDialog()

            else -> trackScreen(
                "RIB et documents",
                "RIB et documents/a signer/signer en ligne/document/quick access"
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Steps back one level at a time. A collapsed sheet lets the normal back run. Page 2 (code
     * entry) or page 1 (error) returns to page 0. On page 0, the sheet collapses from any other
     * state.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
            super.onBackPressed()
        else if (bottomSheetBinding.bottomSheetViewFlipper.getDisplayedChild() == 2)
            bottomSheetBinding.bottomSheetViewFlipper.setDisplayedChild(0)
        else if (bottomSheetBinding.bottomSheetViewFlipper.getDisplayedChild() == 1)
            bottomSheetBinding.bottomSheetViewFlipper.setDisplayedChild(0)
        else bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        // Dismissing a dialog also runs the back handling above, so the sheet steps back one
        // level.
        onBackPressed()
    }

    override fun showOtpInput() {
        // Only result code 3654 from this screen is handled; it finishes this activity.
        contractSignErrorLauncher.launch(
            ContractSignErrorActivity.createIntent(this)
        )
    }

    override fun showSuccess() {
        finishWithResult()
    }

    override fun dismissDialog() = onBackPressed()

    override fun navigateBack() = finishWithResult()

    override fun showRetry() = finishWithResult()

    override fun showFailure(error: ErrorDisplayModel) = showErrorDialog(error)

    /**
     * Handles a blocked code. It stops the loader, clears and disables the code field, then
     * explains in a dialog. hideError turns the field back on.
     */
    override fun showDetails() {
        with(bottomSheetBinding.signWithOtpChild) {
            sendConfirmationButton.stopLoading()
            errorPinText.visibility = View.GONE
            errorPinText.text = null
            activationCodeEditText.setText("")
            activationCodeEditText.isEnabled = false
            textInputLayout.clearFocus()
            val dialog = AlertDialog.Builder(this@ContractDisplayActivity)
                .setTitle(R.string.recommendations_contact_expert)
                .setMessage(R.string.signing_otp_blocked_error_message)
                .setPositiveButton(R.string.ok, null)
            dialog.show()
        }
    }

    override fun showCount(count: Int) {
        with(bottomSheetBinding.signWithOtpChild) {
            sendConfirmationButton.stopLoading()
            errorPinText.visibility = View.VISIBLE
            // The count chooses the plural form and also fills it in. For example, count 2 gives
            // the form for 2 with "2" inserted.
            errorPinText.text =
                resources.getQuantityString(R.plurals.otp_error_text, count, count)
        }
    }

    /**
     * Shows the blocked-signing dialog; closing it finishes the activity with a result. The send
     * button is disabled right after the dialog appears.
     */
    override fun hideContent() {
        val sendConfirmationButton = bottomSheetBinding.signWithOtpChild.sendConfirmationButton
        sendConfirmationButton.stopLoading()
        AlertDialog.Builder(this)
            .setTitle(R.string.recommendations_contact_expert)
            .setMessage(R.string.signing_blocked_error_message)
            .setPositiveButton(R.string.close) { dialogInterface, _ ->
                dialogInterface.dismiss()
                finishWithResult()
            }.show()
        sendConfirmationButton.isEnabled = false
    }

    override fun hideSpinner() {
        // Requests an SMS code without the flag. It is also reached through result code 3700 from
        // the key-pass error screen.
        controller.prepareOtpForSMS(contractId)
    }

    /**
     * Rebuilds the checkbox list from scratch. It drops the old rows and callbacks, returns the
     * flipper to page 0 and sizes the flipper to half the root height (a root 1800 px tall gives
     * 900 px).
     */
    override fun showContracts(checkBoxes: List<AcceptanceCheckBox>) {
        bottomSheetBinding.checkBoxContainer.removeAllViews()
        memorizedContractCallback = mutableMapOf()
        bottomSheetBinding.bottomSheetViewFlipper.setDisplayedChild(0)
        bottomSheetBinding.bottomSheetViewFlipper.setLayoutParams(
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                binding.root.height / 2
            )
        )
        checkBoxes.forEach { acceptanceCheckBox ->
            val item = CellCheckContractAcceptanceBinding.inflate(layoutInflater)
                .also {
                    it.checkTextView.text = acceptanceCheckBox.message
                }
            // Setting isChecked from code also fires the change listener. This flag stops that
            // programmatic change from being sent back to signContract as a new answer.
            var applyingAnswer = false
            item.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (applyingAnswer) return@setOnCheckedChangeListener
                // Sends the answer and swaps the checkbox for its progress bar. The stored
                // callback below swaps them back.
                controller.signContract(acceptanceCheckBox.id, isChecked, contractId)
                item.checkBox.setVisibilityOr(false, 4)
                item.checkBoxProgressBar.setVisibilityOr(true)
            }

            // Applies the controller's answer for this id, which may differ from what the user
            // tapped, and restores the checkbox.
            memorizedContractCallback[acceptanceCheckBox.id] = { isChecked ->
                with(item) {
                    applyingAnswer = true
                    checkBox.isChecked = isChecked
                    applyingAnswer = false
                    checkBox.setVisibilityOr(true, 4)
                    checkBoxProgressBar.setVisibilityOr(false)
                }
            }
            bottomSheetBinding.checkBoxContainer.addView(item.root)
        }
    }

    override fun showMessageWithFlag(id: String, isChecked: Boolean) {
        // An id with no stored row is ignored.
        memorizedContractCallback[id]?.invoke(isChecked)
    }

    override fun showDialog() {
        super.showDialog()
    }

    /**
     * Stops both loading buttons, since either could have started the request, then shows the
     * message on page 1.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        with(bottomSheetBinding) {
            signWithOtpChild.sendConfirmationButton.stopLoading()
            continueButton.stopLoading()
            bottomSheetError.setText(errorDisplayModel.message)
            bottomSheetViewFlipper.setDisplayedChild(1)
        }
    }

    override fun showSigning() {
        // loginFactory comes from the base activity. This opens the home screen on its dashboard
        // item.
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, Bundle.EMPTY))
    }

    override fun setEnabled(isEnabled: Boolean) {
        bottomSheetBinding.continueButton.isEnabled = isEnabled
    }

    override fun showProgress() {
        bottomSheetBinding.signWithOtpChild.receiveNewCodeText.visibility = View.GONE
    }

    override fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    fun onErrorDismissed(bundle: Bundle?) {
        // The bundle argument is not read.
        controller.resetSignature()
    }

    override fun openBundle(target: Bundle?) {
        // The target argument is not read; the key-pass signature uses only contractId.
        controller.signWithKeypass(contractId)
    }

    override fun showConfirmation() {
        with(bottomSheetBinding) {
            continueButton.stopLoading()
            // Moves the sheet to page 2, the code entry page.
            bottomSheetViewFlipper.setDisplayedChild(2)
            val codeInput = signWithOtpChild
            // The validate button is enabled once a 6-digit code is typed
            codeInput.activationCodeEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The button is enabled only when the field holds exactly 6 characters:
                    // "12345" leaves it off and "123456" turns it on.
                    codeInput.sendConfirmationButton.isEnabled =
                        codeInput.activationCodeEditText.text != null && codeInput.activationCodeEditText.text.length == 6
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            codeInput.sendConfirmationButton.setOnClickListener {
                codeInput.sendConfirmationButton.startLoading()
                trackButton("Signer document")
                // The code is read before the field is cleared. Clearing it then fires
                // afterTextChanged with length 0, which disables the button again.
                controller.validateOtp(codeInput.activationCodeEditText.text.toString(), contractId)
                codeInput.activationCodeEditText.setText("")
            }
        }
        trackScreen(
            "RIB et documents",
            "RIB et documents/a signer/signer en ligne/document/popin signature/code activation"
        )
    }

    override fun showSummary(waitingContractStatusViewModel: WaitingContractStatusViewModel) {
        // Shows the status message and blocks the continue button.
        bottomSheetBinding.descriptionText.text = waitingContractStatusViewModel.temporalyMessage
        bottomSheetBinding.continueButton.isEnabled = false
    }

    override fun hideLoader() {
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again, so both certificate items
        // appear. showEmptyState does the reverse.
        certificationActionEnabled = true
        detailActionEnabled = true
        invalidateOptionsMenu()
    }

    fun showContractError() {
        // Passes the phone to the error screen. Result 3700 requests a new code; anything else
        // finishes.
        contractSignKeyPassErrorLauncher.launch(
            ContractSignKeyPassErrorActivity.createIntent(this, phone)
        )
    }

    override fun showEmptyState() {
        certificationActionEnabled = false
        detailActionEnabled = false
        invalidateOptionsMenu()
    }

    fun showConsultDocumentDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.consult_document)
            .setMessage(R.string.consult_document_explanation2)
            .setPositiveButton(R.string.common_continue) { dialog, _ ->
                dialog.dismiss()
                // After openFile, continuing opens the contract in an external app. Before that,
                // it only closes the dialog.
                onDismissAction()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Undoes the disabled state set by showDetails and confirms that a new code was sent.
     */
    override fun hideError() {
        with(bottomSheetBinding.signWithOtpChild) {
            errorPinText.visibility = View.GONE
            activationCodeEditText.isEnabled = true
            Toast.makeText(this@ContractDisplayActivity, R.string.new_otp_just_sent, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Swaps the loading indicator for the in-app PDF view. It sends load failures to
     * displayPdfError and saves opening this file externally as the action for the consult and
     * download dialogs. It also starts listening to the bottom sheet's state changes.
     */
    override fun openFile(contract: FileReference) {
        binding.progressBar.visibility = View.GONE
        binding.pdfView.errorCallback = ::displayPdfError
        binding.pdfView.visibility = View.VISIBLE
        binding.pdfView.setPdf(contract.file)
        onDismissAction = {
            openFile2(contract)
        }
        setupBottomSheetCallback()
    }

    override fun openDocument(certification: FileReference) {
        openFile2(certification)
    }

    override fun refresh() {
        // Reached directly or through result code 100 from the pending screen; it stops the code
        // loader and opens the confirmation screen.
        bottomSheetBinding.signWithOtpChild.sendConfirmationButton.stopLoading()
        startActivity(ConfirmSignedContractActivity.createIntent(this, contractId))
    }

    fun showDownloadDocumentDialog() {
        trackButton("Telechargement doc - quick access")
        AlertDialog.Builder(this)
            .setTitle(R.string.warning)
            .setMessage(R.string.you_cannot_sign_with_paper)
            .setPositiveButton(R.string.common_continue) { dialog, _ ->
                dialog.dismiss()
                // Asks for the permission first, then runs onDismissAction. The permission result
                // sends a code only when the result collection is empty.
                checkPermissionsDownloadPdf.launch(Unit)
                onDismissAction()
            }
            .show()
    }

    override fun showNoContracts() {
        // The result codes from this screen are routed in registerActivityLaunchers.
        keypassContractSignPendingLauncher
            .launch(KeypassContractSignPendingActivity.createIntent(this, contractId))
    }

    /**
     * Builds a view intent with read permission granted on the provider URI. If no installed
     * activity matches, a long toast is shown instead of starting it.
     */
    private fun openFile2(file: FileReference) {
        val browserIntent = Intent(Intent.ACTION_VIEW)

        browserIntent.setDataAndType(fileProvider.getFileUri(file.file), file.contentType)
        browserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val list = packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        if (list.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.waiting_contract_summary_title),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            startActivity(browserIntent)
        }
    }

    private fun displayPdfError() {
        // The same fixed error model is used for every PDF load failure.
        this.showErrorDialog(
            ErrorDisplayModel(
                code = "0",
                title = "Erreur",
                message = "Nous n'avons pas pu charger le PDF",
                errorCas = null
            )
        )
    }

    override fun showMessage(transactionId: String) {
        // On RESULT_OK the certificate is validated. On RESULT_CANCELED or RESULT_FIRST_USER the
        // activity finishes. Any other code is ignored.
        keyPassFragmentLauncher
            .launch(
                KeypassRewriteBaseActivity
                    .buildIntent(
                        context = this,
                        transactionId = transactionId
                    )
            )
    }

    fun registerActivityLaunchers() {
        // Result 100 refreshes, 400 opens the key-pass error screen and 3654 finishes. Every other
        // code, including RESULT_OK (-1) and RESULT_CANCELED (0), falls to showOtpInput.
        keypassContractSignPendingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    100 -> refresh()
                    400 -> showContractError()
                    3654 -> finishWithResult()
                    else -> showOtpInput()
                }
            }

        contractSignKeyPassErrorLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    // Only 3700 keeps the screen open and requests a new SMS code; any other
                    // result finishes.
                    3700 -> hideSpinner()
                    else -> finishWithResult()
                }
            }

        keyPassFragmentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    RESULT_OK -> controller.validateCertificate(contractId)
                    RESULT_CANCELED -> finishWithResult()
                    RESULT_FIRST_USER -> finishWithResult()
                }
            }

        contractSignErrorLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    // Other results from the error screen leave this activity as it is.
                    3654 -> finishWithResult()
                }
            }
    }

    fun setupBottomSheetCallback() {
        // Keeps the arrow's form and click action in step with the sheet state. It also tracks the
        // expanded sheet as a screen view and dims the document while the sheet slides.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> setupSheetCollapseButton()
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        setupSheetExpandButton()
                        trackScreen(
                            "RIB et documents",
                            "RIB et documents/a signer/signer en ligne/document/popin signature"
                        )
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val endAlpha = 0.6
                // The dim follows the slide offset scaled by 0.6: offset 1 (expanded) gives alpha
                // 0.6 and offset 0.5 gives 0.3.
                binding.alphaView.alpha = (slideOffset * endAlpha).toFloat()
            }
        })
    }

    private fun setupSheetExpandButton() {
        with(bottomSheetBinding) {
            // Rotates the arrow to 180 degrees over 400 ms; the end action pins the final
            // rotation. A click then collapses the sheet.
            bottomSheetArrow.animate()
                .rotation(180F)
                .withEndAction {
                    bottomSheetArrow.rotation = 180F
                }
                .setDuration(400L).start()

            bottomSheetBinding.bottomSheetArrow.setOnClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun setupSheetCollapseButton() {
        with(bottomSheetBinding) {
            // Mirror of setupSheetExpandButton: it rotates the arrow back to 0 degrees, and a
            // click expands the sheet.
            bottomSheetArrow.animate()
                .rotation(0F)
                .setDuration(400L)
                .withEndAction {
                    bottomSheetArrow.rotation = 0F
                }.start()

            bottomSheetBinding.bottomSheetArrow.setOnClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    fun showSignLaterDialog(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.validate) { _, _ ->
                trackButton("Signer ulterieurement")
                // true means sign later. showCancelSignDialog sends false with the same UI
                // changes: spinner shown, PDF hidden, sheet collapsed.
                controller.confirmPending(contractId, true)
                binding.progressBar.visibility = View.VISIBLE
                binding.pdfView.visibility = View.GONE
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showCancelSignDialog(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.validate) { _, _ ->
                trackButton("Annuler la signature en cours")
                controller.confirmPending(contractId, false)
                binding.progressBar.visibility = View.VISIBLE
                binding.pdfView.visibility = View.GONE
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun registerPermissionLauncher() {
        checkPermissionsDownloadPdf =
            registerForActivityResult(DefaultPermissionContract()) {
                // A code is sent only when the permission contract returns an empty collection.
                if (it.isEmpty())
                    controller.sendOtp(contractId)
            }
    }

    companion object {
        @JvmStatic
        fun defaultIntent(context: Context, contractId: String, phone: String): Intent =
            Intent(context, ContractDisplayActivity::class.java).apply {
                // These keys are the ones read by the lazy contractId and phone properties.
                putExtra("extra_waiting_contract_id", contractId)
                putExtra("extra_selected_phone", phone)
            }
    }
}
