/*
 * Drives the online contract-signing step: it shows the contract PDF, then a bottom sheet that
 * walks from acceptance checkboxes through a password check to an SMS code form. In onAttach a
 * sign-process component is built around this fragment, and the controllers and listener fields
 * are expected to be set before onViewCreated first uses them. Clicks hand work to pdfController,
 * bottomSheetController or otpController through contextSwitcher.runOnBackground, and those
 * controllers answer through the view-interface overrides, each of which switches back to the main
 * thread. Results from the activities this fragment launches come back through four registered
 * launchers and feed into otpController or the consent listener.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractStatusViewModel
import fr.lorveto.econsentement.ConsentView
import fr.lorveto.econsentement.ConsentViewListener
import fr.lorveto.econsentement.cancelcontract.CancelContractViewHolder
import fr.lorveto.econsentement.validatecontract.ContractActionViewHolder
import fr.lorveto.econsentement.validatecontract.ContractStatusViewHolder
import fr.lorveto.econsentement.validatecontract.ContractViewHolder
import fr.lorveto.econsentement.validatecontract.infrastructure.AcceptanceCheckBoxViewModel
import fr.lorveto.econsentement.validatecontract.infrastructure.ContractDocumentView
import fr.lorveto.econsentement.validatecontract.infrastructure.OtpActions
import fr.lorveto.econsentement.validatecontract.infrastructure.OtpView
import fr.lorveto.econsentement.validatecontract.infrastructure.PdfController
import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractActions
import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractView
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.underlineText
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.EconsentementV2SignProcessValidateContractStepFragmentBinding
import net.norvemex.mescomptes.databinding.OtpBottomSheetBinding
import net.norvemex.mescomptes.databinding.SignProcessBinding
import net.norvemex.mescomptes.databinding.SignProcessBottomSheetBinding
import net.norvemex.mescomptes.demat.waitingcontract.pending.ContractSignErrorActivity
import net.norvemex.mescomptes.demat.waitingcontract.pending.ContractSignKeyPassErrorActivity
import net.norvemex.mescomptes.demat.waitingcontract.pending.KeypassContractSignPendingActivity
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessCancelContractFragment
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessComponentFactory
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel.SignProcessCancelConfirmationActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteResultContract
import net.norvemex.mescomptes.keypassrewrite.KeypassValidationResult
import net.norvemex.mescomptes.keypassrewrite.transaction.confirmation.KeypassRewriteTransactionConfirmationOkActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Implements four view interfaces at once, so one instance receives callbacks for the consent
 * flow, the bottom-sheet actions, the PDF document and the OTP form; it extends the
 * cancel-contract fragment, whose popups and error dialogs it reuses.
 */
class SignProcessValidateContractStepFragment : SignProcessCancelContractFragment(), ConsentView, ValidateContractView,
    ContractDocumentView, OtpView {

    companion object {}

    /**
     * Created with the fragment instance and exposed through contextSwitcher so that both this
     * class and its parent run work through the same lifecycle-bound switcher.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    override val contextSwitcher: LifecycleCoroutineContextSwitcher
        get() = coroutineSwitcher

    /**
     * Assigned only through setListener; any path that reaches listener before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ConsentViewListener
    lateinit var pdfController: PdfController
    lateinit var bottomSheetController: ValidateContractActions
    lateinit var otpController: OtpActions
    private lateinit var bottomSheetBinding: SignProcessBottomSheetBinding
    /**
     * Each launcher maps one started activity to one result handler; all four are assigned in
     * registerLaunchers.
     */
    private lateinit var keyPassFragmentLauncher: ActivityResultLauncher<Intent>
    private lateinit var keypassContractSignPendingLauncher: ActivityResultLauncher<Intent>
    private lateinit var contractSignKeyPassErrorLauncher: ActivityResultLauncher<Intent>
    private lateinit var contractSignErrorLauncher: ActivityResultLauncher<Intent>

    /**
     * Assigned in onCreateView; reading it before that, or through the lazy fields below before a
     * view exists, fails.
     */
    private var binding: EconsentementV2SignProcessValidateContractStepFragmentBinding by viewBinding()

    /**
     * Lazy, so the flipper is resolved from the binding on first use and that same reference is
     * kept afterwards.
     */
    override val viewFlipper: ViewFlipper by lazy {
        binding.signProcessValidateContractViewFlipper
    }

    /**
     * Built at construction, but bottomSheetController is only read when a box is toggled, so that
     * field must be set by then; each toggle is forwarded with the box id and its new checked
     * state.
     */
    private val checkBoxAdapter = CheckBoxAdapter { id, checked ->
        contextSwitcher.runOnBackground {
            bottomSheetController.onCheckBoxChanged(id, checked)
        }
    }

    /**
     * Resolved from the sheet container on first access, which happens in setupBottomSheet after
     * onCreateView has assigned bottomSheetBinding.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> by lazy {
        BottomSheetBehavior.from(bottomSheetBinding.signProcessBottomSheetContainer)
    }

    override fun onAttach(context: Context) {
        // The view holders wrap this fragment, and the created component is notified with this
        // instance; this runs before super.onAttach.
        AppComponentHolder.component.scopeManager.get(SignProcessComponentFactory::class.java).createValidateContractComponent(
            ContractViewHolder(this),
            ContractActionViewHolder(this),
            ContractStatusViewHolder(this),
            CancelContractViewHolder(this)
        ).notify(this)
        // Called after the component setup, so the component is wired before the parent's attach
        // logic runs.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with the fragment's own layoutInflater rather than the inflater
        // parameter and is not attached to container; the root is returned for the framework to
        // attach.
        binding = EconsentementV2SignProcessValidateContractStepFragmentBinding.inflate(layoutInflater)
        bottomSheetBinding = binding.bottomSheetInclude
        return binding.root
    }

    /**
     * Order matters here: flipper positions and click handlers are set first, launchers are
     * registered, then the controllers start loading the PDF and the confirmation data, whose
     * callbacks reach the views configured above.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The main flipper starts on child 1; showContract, showError and finish move it to child
        // 0.
        viewFlipper.displayedChild = 1

        // The sheet flipper starts on child 3. Other callbacks pick child 0 for checkboxes or
        // summary, 1 for the error text and 2 for the OTP form.
        bottomSheetBinding.signProcessBottomSheetViewFlipper.displayedChild = 3

        setupListeners()
        registerLaunchers()

        // Both calls run in one background block, so onConfirm starts only after openPdf returns.
        contextSwitcher.runOnBackground {
            pdfController.openPdf()
            bottomSheetController.onConfirm()
        }

        // Called on the main thread right after the background work is scheduled, so it does not
        // wait for the PDF to load.
        listener.showError()
        trackScreen("RIB et documents", "RIB et documents/a signer/signer en ligne/document")
    }

    private fun setupBottomSheet() {
        // Tapping the dimmed overlay only ever collapses an expanded sheet; see toggleSheetState.
        binding.signProcessAlphaView.setOnClickListener { toggleSheetState() }
        // Starts the header in its wide arrow-text form with clicks set to expand, matching a
        // collapsed sheet.
        showExpandedSheet()
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(signProcessBottomSheet: View, slideOffset: Float) {
                // The overlay's alpha follows the drag; for example slideOffset 0.5 gives 0.3 and
                // a fully expanded sheet at 1.0 gives 0.6.
                binding.signProcessAlphaView.setVisibility(View.VISIBLE)
                binding.signProcessAlphaView.setAlpha((slideOffset * 0.6).toFloat())
            }

            override fun onStateChanged(signProcessBottomSheet: View, newState: Int) {
                when (newState) {
                    // Once expanded, the header shrinks to the arrow icon and its clicks are set
                    // to collapse; in the collapsed case below the clicks are set to expand again,
                    // so a header tap always moves the sheet to the opposite state.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        showCompactSheet()
                        trackScreen(
                            "RIB et documents",
                            "RIB et documents/a signer/signer en ligne/document/popin signature"
                        )
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        showExpandedSheet()
                        // The overlay is hidden only on full collapse; onSlide makes it visible
                        // again as soon as dragging starts.
                        binding.signProcessAlphaView.setVisibility(View.GONE)
                    }
                }
            }
        })
    }

    /**
     * Each launcher is registered every time the view is created, replacing the previous
     * instances.
     */
    private fun registerLaunchers() {
        keyPassFragmentLauncher = registerForActivityResult(KeypassRewriteResultContract()) {
            onKeypassRewriteResult(it)
        }

        keypassContractSignPendingLauncher = registerForActivityResult(StartActivityForResult()) {
            onContractActivityResult(it)
        }

        contractSignKeyPassErrorLauncher = registerForActivityResult(StartActivityForResult()) {
            onSignKeyPassResult(it)
        }

        contractSignErrorLauncher = registerForActivityResult(StartActivityForResult()) {
            onSignResult(it)
        }
    }

    private fun setupListeners() {
        val bottomSheetContentBinding = bottomSheetBinding.bottomSheetContentInclude
        // Continue starts the password check; the spinner it shows is stopped by hideLoading or
        // showErrorDialog.
        bottomSheetContentBinding.continueButton.setOnClickListener { onVerifyPasswordClick(bottomSheetContentBinding) }

        val bottomSheetOtpInclude = bottomSheetBinding.bottomSheetOtpInclude
        bottomSheetOtpInclude.receiveNewCodeTextView.setOnClickListener { onResendOtpClick(bottomSheetOtpInclude) }
        bottomSheetOtpInclude.sendConfirmationCodeButton.setOnClickListener { onSignContractClick(bottomSheetOtpInclude) }
        // Runs after the click handlers so the sheet callback is added last.
        setupBottomSheet()
    }

    private fun showCompactSheet() {
        // Animates the width and visibility changes of the arrow frame that follow.
        TransitionManager.beginDelayedTransition(bottomSheetBinding.signProcessBottomSheetArrowFrameLayout,
            AutoTransition())
        // 36 dp gives the narrow icon-only header; showExpandedSheet uses 100 dp for the text
        // form.
        setSheetWidth(36)
        bottomSheetBinding.signProcessBottomSheetArrowTextView.visibility = View.GONE
        bottomSheetBinding.signProcessBottomSheetArrowImageView.visibility = View.VISIBLE
        setSheetClickListeners(BottomSheetBehavior.STATE_COLLAPSED)
    }

    // Width is given in dp and converted to pixels
    private fun setSheetWidth(padding: Int) {
        val layoutParams = bottomSheetBinding.signProcessBottomSheetArrowFrameLayout.layoutParams
        // For example 36 dp at density 2.0 becomes 72 px, and 100 dp at density 3.0 becomes 300
        // px; the result is truncated toward zero by toInt.
        layoutParams.width = (padding * resources.displayMetrics.density).toInt()
        // The params are assigned back so the view requests a new layout with the new width.
        bottomSheetBinding.signProcessBottomSheetArrowFrameLayout.layoutParams = layoutParams
    }

    private fun setSheetClickListeners(state: Int) {
        // Both the arrow and the header move the sheet to the same given state, replaced on each
        // expand or collapse.
        bottomSheetBinding.signProcessBottomSheetArrowFrameLayout.setOnClickListener { onSheetStateClick(state) }
        bottomSheetBinding.signProcessBottomSheetHeaderLayout.setOnClickListener { onSheetPeekClick(state) }
    }

    private fun showExpandedSheet() {
        TransitionManager.beginDelayedTransition(bottomSheetBinding.signProcessBottomSheetArrowFrameLayout,
            AutoTransition())
        setSheetWidth(100)
        bottomSheetBinding.signProcessBottomSheetArrowTextView.visibility = View.VISIBLE
        bottomSheetBinding.signProcessBottomSheetArrowImageView.visibility = View.GONE
        setSheetClickListeners(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun setSignLaterButton() {
        val bottomSheetContentBinding = bottomSheetBinding.bottomSheetContentInclude
        // Shared by showConfirmation and showRedirect; it sets both the label and the click action
        // of the sign-later button.
        bottomSheetContentBinding.signLaterButton.text = resources.getString(R.string.econsentement_sign_later_button)
        bottomSheetContentBinding.signLaterButton.setOnClickListener { onSignLaterClick() }
    }

    private fun toggleSheetState() {
        // Any state other than expanded, including dragging or settling, is left unchanged.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun onSheetStateClick(state: Int) {
        bottomSheetBehavior.state = state
    }

    private fun onSheetPeekClick(state: Int) {
        bottomSheetBehavior.state = state
    }

    private fun onSignResult(result: ActivityResult) {
        // Only result code 3654 is handled, by ending the flow through the listener; every other
        // result from the sign-error activity is ignored.
        if (result.resultCode == 3654) {
            listener.onCancelled()
        }
    }

    private fun onKeypassRewriteResult(result: KeypassValidationResult) {
        // Handles only RESULT_OK, RESULT_CANCELED and RESULT_FIRST_USER; any other code does
        // nothing.
        when (result.activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // On success the OTP controller retries, and the confirmation screen is shown only
                // when the result is not flagged isFromNewKeypass2022.
                contextSwitcher.runOnBackground {
                    otpController.retry()
                }
                if (!result.isFromNewKeypass2022) {
                    startActivity(KeypassRewriteTransactionConfirmationOkActivity.createIntent(requireContext()))
                }
            }
            Activity.RESULT_CANCELED -> {
                // With no attached activity, neither the refusal screen nor onCancelled runs.
                activity?.let { activity ->
                    if (!result.isFromNewKeypass2022) {
                        startActivity(KeypassRewriteTransactionKoActivity.createIntent(activity, TransactionKoReason.CANCELED))
                    }
                    listener.onCancelled()
                }
            }
            Activity.RESULT_FIRST_USER -> {
                listener.onCancelled()
            }
        }
    }

    private fun onContractActivityResult(result: ActivityResult) {
        // Dispatch on the pending-sign result code: 100 calls showLoading, which here calls
        // listener.onBack; 400 restarts the OTP flow; 3654 ends through onCancelled; any other
        // code, RESULT_CANCELED included, launches the sign-error activity through showCancelled,
        // whose result then goes to onSignResult.
        when (result.resultCode) {
            100 -> {
                showLoading()
            }
            400 -> {
                contextSwitcher.runOnBackground {
                    otpController.startOtpFlow()
                }
            }
            3654 -> {
                listener.onCancelled()
            }
            else -> {
                showCancelled()
            }
        }
    }

    private fun onSignKeyPassResult(result: ActivityResult) {
        // Result code 3700 sends the OTP controller back through goBack; every other code,
        // including a plain back press, ends the flow through onCancelled.
        when (result.resultCode) {
            3700 -> {
                contextSwitcher.runOnBackground {
                    otpController.goBack()
                }
            }
            else -> {
                listener.onCancelled()
            }
        }

    }

    private fun onVerifyPasswordClick(bottomSheetContentBinding: SignProcessBinding) {
        // The button keeps spinning until a callback such as hideLoading or showErrorDialog calls
        // stopLoading.
        bottomSheetContentBinding.continueButton.startLoading()
        verifyPasswordController?.startVerification()
    }

    private fun onResendOtpClick(otpBottomSheetBinding: OtpBottomSheetBinding) {
        // The code field is cleared and the resend link disabled until hideKeyboard enables it
        // again after the new code is sent.
        otpBottomSheetBinding.bottomSheetOtpEditTextInclude.activationCodeEditText.setText("")
        otpBottomSheetBinding.receiveNewCodeTextView.setClickable(false)
        otpBottomSheetBinding.receiveNewCodeTextView.setEnabled(false)
        trackButton("Recevoir nouveau code sms")
        contextSwitcher.runOnBackground {
            otpController.resendCode()
        }
    }

    private fun onSignContractClick(otpBottomSheetBinding: OtpBottomSheetBinding) {
        // The spinner is stopped by showAttemptsLeft, showBlocked, showNoNetwork or
        // showErrorDialog.
        otpBottomSheetBinding.sendConfirmationCodeButton.startLoading()
        trackButton("Signer document")
        contextSwitcher.runOnBackground {
            // The field's text is read inside the background block, when that block runs.
            otpController.submitOtp(otpBottomSheetBinding.bottomSheetOtpEditTextInclude.activationCodeEditText.text.toString())
        }
        // The field is locked after submission; showAttemptsLeft and hideKeyboard unlock it, while
        // showBlocked keeps it locked.
        otpBottomSheetBinding.bottomSheetOtpEditTextInclude.activationCodeEditText.setEnabled(false)
    }

    private fun onSignLaterClick() {
        trackButton("Signer ulterieurement")
        showSignLaterContractPopUp()
    }

    override fun openBundle(bundle: Bundle?) {
        // The bundle is not read; any call here only stops the OTP flow.
        contextSwitcher.runOnBackground {
            otpController.stopOtpFlow()
        }
    }

    /**
     * Shows errors inside the sheet rather than in a dialog: it stops both button spinners so the
     * user can retry and shows the error text on sheet child 1.
     */
    public override fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) {
        contextSwitcher.runOnMain {
            bottomSheetBinding.bottomSheetOtpInclude.sendConfirmationCodeButton.stopLoading()
            bottomSheetBinding.bottomSheetContentInclude.continueButton.stopLoading()
            bottomSheetBinding.signProcessBottomSheetErrorTextView.text = errorDisplayModel.message
            bottomSheetBinding.signProcessBottomSheetViewFlipper.displayedChild = 1
        }
    }

    override fun showHint(transactionId: String) {
        contextSwitcher.runOnMain {
            // Launches the validation activity for the given transaction; its result returns to
            // onKeypassRewriteResult.
            keyPassFragmentLauncher.launch(KeypassRewriteBaseActivity.createIntent(requireContext(),
                transactionId))
        }
    }

    /**
     * After a wrong code it resets the form for another try and shows the count; for attempts 2
     * the plural resource picks its quantity form for 2 and formats 2 into it.
     */
    override fun showAttemptsLeft(attempts: Int) {
        contextSwitcher.runOnMain {
            val otpFormBinding = bottomSheetBinding.bottomSheetOtpInclude
            otpFormBinding.sendConfirmationCodeButton.stopLoading()
            otpFormBinding.bottomSheetOtpEditTextInclude.activationCodeEditText.setText("")
            otpFormBinding.bottomSheetOtpEditTextInclude.activationCodeEditText.isEnabled = true
            otpFormBinding.errorPinTextView.apply {
                visibility = View.VISIBLE
                text = this.resources.getQuantityString(
                    R.plurals.otp_error_text,
                    attempts,
                    attempts
                )
            }
        }
    }

    override fun showNoNetwork() {
        contextSwitcher.runOnMain {
            val otpFormBinding = bottomSheetBinding.bottomSheetOtpInclude
            otpFormBinding.sendConfirmationCodeButton.stopLoading()
            // The dialog cannot be dismissed by back or an outside tap; only its close button,
            // which ends the flow through onCancelled.
            AlertDialog.Builder(requireContext()).setTitle(R.string.recommendations_contact_expert)
                .setMessage(R.string.signing_blocked_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.close) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    listener.onCancelled()
                }.show()
            // Submission stays disabled after the dialog, so the only way forward is its close
            // button.
            otpFormBinding.sendConfirmationCodeButton.isEnabled = false
        }
    }

    override fun showMessage(phoneNumber: String) {
        contextSwitcher.runOnMain {
            // The phone number is passed to the error activity, whose result goes to
            // onSignKeyPassResult.
            contractSignKeyPassErrorLauncher.launch(
                ContractSignKeyPassErrorActivity.createIntent(
                    requireContext(), phoneNumber
                )
            )
        }
    }

    /**
     * Switches the sheet to the OTP form: it stops the continue spinner, enables submit only while
     * the code field is non-empty, and tracks the code screen.
     */
    override fun hideLoading() {
        contextSwitcher.runOnMain {
            val sheetBinding = bottomSheetBinding
            sheetBinding.bottomSheetContentInclude.continueButton.stopLoading()
            val activationCodeEditText: TextView =
                sheetBinding.bottomSheetOtpInclude.bottomSheetOtpEditTextInclude.activationCodeEditText
            // A new watcher is added on each call; it sets the submit button from the field, so
            // after setText("") the button is disabled.
            activationCodeEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    sheetBinding.bottomSheetOtpInclude.sendConfirmationCodeButton.isEnabled = !s.isNullOrEmpty()
                }
            })
            // Child 2 is the OTP form.
            sheetBinding.signProcessBottomSheetViewFlipper.displayedChild = 2
            trackScreen(
                "RIB et documents",
                "RIB et documents/a signer/signer en ligne/document/popin signature/code activation"
            )
        }
    }

    override fun showCheckBoxes(checkBoxes: List<AcceptanceCheckBoxViewModel>) {
        contextSwitcher.runOnMain {
            // The adapter is updated before it is attached, so the list shows the new boxes at
            // once.
            checkBoxAdapter.updateCheckBoxes(checkBoxes)
            bottomSheetBinding.bottomSheetContentInclude.checkBoxContainer.adapter = checkBoxAdapter
            bottomSheetBinding.signProcessBottomSheetViewFlipper.displayedChild = 0
        }
    }

    /**
     * Used as the PDF view's error callback; the code "0" and the strings form the model passed to
     * showError.
     */
    fun showLoadError() {
        val title = resources.getString(R.string.error)
        val message = resources.getString(R.string.econsentement_pdf_not_load)
        // Goes through showError, which calls the parent's dialog and so bypasses the in-sheet
        // override of showErrorDialog in this class.
        showError(ErrorDisplayModel("0", title, message))
    }

    override fun showSuccess() {
        contextSwitcher.runOnMain {
            // Opens the confirmation screen in its sign-later form; hideProgress and showAbandoned
            // open the same activity with the cancel and renounce forms.
            startActivity(
                SignProcessCancelConfirmationActivity.createSignLaterIntent(requireContext())
            )
        }
    }

    /**
     * Sets the abandon link to the cancel text and cancel popup; showRedirect below does the same
     * with the renounce text and abandon popup, and both set up the sign-later button.
     */
    override fun showConfirmation() {
        contextSwitcher.runOnMain {
            val bottomSheetContentBinding = bottomSheetBinding.bottomSheetContentInclude
            bottomSheetContentBinding.abandonText.text =
                resources.getString(R.string.econsentement_cancel_button)
            bottomSheetContentBinding.abandonText.underlineText()
            bottomSheetContentBinding.abandonText.setOnClickListener {
                trackButton("Annuler la signature")
                showCancelContractPopUp()
            }
            setSignLaterButton()
        }
    }

    override fun showRedirect() {
        contextSwitcher.runOnMain {
            val bottomSheetContentBinding = bottomSheetBinding.bottomSheetContentInclude
            bottomSheetContentBinding.abandonText.text =
                resources.getString(R.string.econsentement_renounce_button)
            bottomSheetContentBinding.abandonText.underlineText()
            bottomSheetContentBinding.abandonText.setOnClickListener {
                trackButton("Annuler la signature")
                showAbandonContractPopUp()
            }
            setSignLaterButton()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        contextSwitcher.runOnMain {
            // Uses the parent's dialog, not the in-sheet error of showErrorDialog, and returns the
            // main flipper to child 0.
            super.showErrorDialog(errorDisplayModel)
            viewFlipper.displayedChild = 0
        }
    }

    override fun showWarning(contractId: String) {
        contextSwitcher.runOnMain {
            // The contract id goes to the pending-sign activity, whose result code is routed by
            // onContractActivityResult.
            keypassContractSignPendingLauncher.launch(
                KeypassContractSignPendingActivity.createIntent(
                    requireContext(), contractId
                )
            )
        }
    }

    override fun showPhoneNumber(selectedPhoneNumber: String) {
        contextSwitcher.runOnMain {
            // The number is placed into the OTP description text as given.
            bottomSheetBinding.bottomSheetOtpInclude.descriptionOtpSmsTextView.text = selectedPhoneNumber
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        contextSwitcher.runOnMain {
            bottomSheetBinding.bottomSheetContentInclude.continueButton.isEnabled = enabled
        }
    }

    /**
     * Runs once a new code has been sent: it clears the error line, re-enables the resend link and
     * code field that onResendOtpClick disabled, and shows a toast.
     */
    override fun hideKeyboard() {
        contextSwitcher.runOnMain {
            bottomSheetBinding.bottomSheetOtpInclude.apply {
                errorPinTextView.visibility = View.GONE
                receiveNewCodeTextView.setClickable(true)
                receiveNewCodeTextView.isEnabled = true
                bottomSheetOtpEditTextInclude.activationCodeEditText.isEnabled = true
            }
            // Uses context, which is null once the fragment is detached, unlike requireContext
            // used elsewhere.
            Toast.makeText(context, R.string.new_otp_just_sent, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showContract(contract: FileReference) {
        contextSwitcher.runOnMain {
            binding.apply {
                // The error callback is set before the PDF so a load failure reaches
                // showLoadError.
                signProcessPdfView.errorCallback = { showLoadError() }
                signProcessPdfView.setPdf(contract.file)
                // The main flipper is set to child 0 right after setPdf is called.
                viewFlipper.displayedChild = 0
            }
        }
    }

    override fun showSuccess3() {
        contextSwitcher.runOnMain {
            // Hides the resend link so no further codes can be asked for from this form.
            bottomSheetBinding.bottomSheetOtpInclude.receiveNewCodeTextView.visibility = View.GONE
        }
    }

    override fun updateCheckBox(checkbox: AcceptanceCheckBoxViewModel) {
        contextSwitcher.runOnMain {
            // Updates one box already held by the adapter, without re-attaching it as
            // showCheckBoxes does.
            checkBoxAdapter.updateCheckBox(checkbox)
        }
    }

    override fun showCancelled() {
        contextSwitcher.runOnMain {
            // The error activity's result goes to onSignResult, where only code 3654 is acted on.
            contractSignErrorLauncher.launch(ContractSignErrorActivity.createIntent(requireContext()))
        }
    }

    override fun showEndDate(date: String) {
        contextSwitcher.runOnMain {
            // The text is shown in the sheet subtitle as given.
            bottomSheetBinding.signProcessBottomSheetSubTitleTextview.text = date
        }
    }

    override fun hideProgress() {
        contextSwitcher.runOnMain {
            // Opens the confirmation screen in its cancel-on-validation form.
            startActivity(SignProcessCancelConfirmationActivity.createCancelOnValidationIntent(requireContext()))
        }
    }

    override fun showAbandoned() {
        contextSwitcher.runOnMain {
            startActivity(SignProcessCancelConfirmationActivity.createRenounceOnValidationIntent(requireContext()))
        }
    }

    override fun setListener(listener: ConsentViewListener) {
        // The only setter for listener; callbacks that use it before this call throw.
        this.listener = listener
    }

    override fun finish() {
        contextSwitcher.runOnMain {
            // Shows the parent's generic error dialog and moves the main flipper to child 0, the
            // same child used when the contract is shown.
            super.showGenericErrorDialog()
            viewFlipper.displayedChild = 0
        }
    }

    /**
     * Shows the status message in the sheet and disables continue, so the user cannot reach the
     * password step from this screen.
     */
    override fun showSummary(waitingContractStatusViewModel: WaitingContractStatusViewModel) {
        contextSwitcher.runOnMain {
            bottomSheetBinding.bottomSheetContentInclude.descriptionText.text =
                waitingContractStatusViewModel.temporalyMessage
            // Set false here; setButtonEnabled is the other path that changes this button.
            bottomSheetBinding.bottomSheetContentInclude.continueButton.isEnabled = false
            bottomSheetBinding.signProcessBottomSheetViewFlipper.displayedChild = 0
        }
    }

    override fun showBlocked() {
        contextSwitcher.runOnMain {
            bottomSheetBinding.bottomSheetOtpInclude.apply {
                sendConfirmationCodeButton.stopLoading()
                errorPinTextView.visibility = View.GONE
                bottomSheetOtpEditTextInclude.activationCodeEditText.apply {
                    // The code is cleared and the field locked, and unlike showAttemptsLeft
                    // nothing in this form re-enables it.
                    setText("")
                    isEnabled = false
                }
                bottomSheetOtpEditTextInclude.activationCodeEditText.clearFocus()
                // Unlike showNoNetwork, this dialog's OK button has no action and the listener is
                // not told.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.recommendations_contact_expert)
                    .setMessage(R.string.signing_otp_blocked_error_message)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
    }

    override fun showLoading() {
        contextSwitcher.runOnMain {
            // Only forwards to listener.onBack on the main thread; onContractActivityResult calls
            // this for result code 100.
            listener.onBack()
        }
    }
}
