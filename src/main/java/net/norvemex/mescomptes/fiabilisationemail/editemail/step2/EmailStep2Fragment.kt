/*
 * Runs the second step of changing an email address: the user types an activation code, submits
 * it, can ask for a new code, or goes back to edit the address. In onAttach the fragment asks the
 * scope manager's EditEmailModuleProvider to build the step-2 flow, handing itself as the view to
 * ActivationController, Step2ValidationViewHolder and NewCodePresenter, and passes itself to
 * onResult. The three injected controllers are called on the background through coroutineSwitcher.
 * Their answers come back through the view methods, which hop to main before touching the binding
 * or opening dialogs. Moving forward, back or out of the step is reported to stepListener, which
 * has to be set through setStepListener before any of those paths run.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail.step2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import fr.lorveto.fiabilisationemail.activation.ActivationController
import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationGateway
import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationView
import fr.lorveto.fiabilisationemail.editemail.step2validation.Step2ValidationViewHolder
import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationController
import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationView
import fr.lorveto.fiabilisationemail.newcode.NewCodePresenter
import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodeController
import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodeView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FiabilisationEmailStep2FragmentBinding
import net.norvemex.mescomptes.fiabilisationemail.editemail.EditEmailModuleProvider
import net.norvemex.mescomptes.fiabilisationemail.editemail.EditEmailStepListener
import net.norvemex.mescomptes.fiabilisationemail.editemail.StepListenerAware
import net.norvemex.mescomptes.main.AppComponentHolder

class EmailStep2Fragment : PasswordVerifyingActivity(), StepListenerAware, ActivationView, Step2ValidationView,
    NewCodeView {

    /**
     * Assigned in onCreateView, so only the view callbacks that run after inflation may read it.
     */
    private var binding: FiabilisationEmailStep2FragmentBinding by viewBinding()
    /**
     * Bound to this fragment's lifecycle; runOnMain is used for every UI change and
     * runOnBackground for every controller call.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    /**
     * Used here only to fetch the stored email when the view is created; the answer arrives in
     * showEmailAddress.
     */
    @Inject
    lateinit var controller: ActivationGateway

    /**
     * Shared by the "new code" link, the "obtain new code" dialog button and the "contact advisor"
     * dialog button.
     */
    @Inject
    lateinit var emailNewCodeController: NewCodeController

    @Inject
    lateinit var validationController: Step2ValidationController

    /**
     * Late-initialised, so any navigation callback that runs before setStepListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stepListener: EditEmailStepListener

    companion object {
        fun newInstance() =
            EmailStep2Fragment()
    }

    override fun onAttach(context: Context) {
        // The step-2 flow is built before super.onAttach, with this fragment as the view of all
        // three wrappers, so their callbacks land in the show methods below.
        AppComponentHolder.component.scopeManager
            .get(
                EditEmailModuleProvider::class.java
            )
            .createStep2Flow(
                ActivationController(view = this),
                Step2ValidationViewHolder(step2ValidationView = this),
                NewCodePresenter(view = this)
            )
            .onResult(this)

        super.onAttach(context)
    }

    override fun setStepListener(stepListener: EditEmailStepListener) {
        this@EmailStep2Fragment.stepListener = stepListener
    }

    override fun showEmailAddress(addressEmail: String) {
        coroutineSwitcher.runOnMain {
            val styleStartDescription = resources.getString(R.string.fiabilisation_email_step_2_activation_code_description) + "\n"
            val email = styleStartDescription + addressEmail + "\n"
            val spannableString = SpannableString(email + resources.getString(R.string.fiabilisation_email_step_2_expiry_code_description))
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the address from becoming
            // bold.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                styleStartDescription.length,
                styleStartDescription.length + addressEmail.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.activationCodeDescription.movementMethod = LinkMovementMethod.getInstance()
            binding.activationCodeDescription.text = spannableString
        }
    }

    /**
     * Underlines the whole label so it reads as a link; tapping it goes back to the previous step.
     */
    private fun setupUpdateEmailLink() {
        val underlined = SpannableString(resources.getString(R.string.fiabilisation_email_step_2_update_email))
        underlined.setSpan(UnderlineSpan(), 0, underlined.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.descriptionTextView.text = underlined
        binding.descriptionTextView.setOnClickListener { onUpdateEmailClicked(it) }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            showGenericErrorDialog()
        }
    }

    /**
     * Stops the button spinner first, because a submit started loading in onValidateClicked.
     */
    override fun showConnectionError() {
        coroutineSwitcher.runOnMain {
            binding.activationCodeButton.stopLoading()
            showActivationError()
        }
    }

    override fun showRetryLater() {
        coroutineSwitcher.runOnMain {
            showActivationError()
        }
    }

    /**
     * Clears any inline error left by an earlier wrong code before moving on to the next step.
     */
    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            binding.activationCodeButton.stopLoading()
            binding.activationCodeView.clearError()
            stepListener.onStepNext()
        }
    }

    /**
     * The error is shown inline on the code view and the typed code is kept, so the user can
     * correct it and submit again.
     */
    override fun showErrorMessage(errorMessage: String) {
        coroutineSwitcher.runOnMain {
            binding.activationCodeButton.stopLoading()
            binding.activationCodeView.setError(errorMessage)
        }
    }

    /**
     * Clears the entered code and error, then shows a non-cancelable dialog. The user must either
     * request a new code or leave the step.
     */
    override fun showAttemptsExceeded() {
        coroutineSwitcher.runOnMain {
            binding.activationCodeView.clearCode()
            binding.activationCodeView.clearError()
            binding.activationCodeButton.stopLoading()
            trackScreen(
                "Parametres",
                "Parametres/adresse email/activation/popin erreur - code errone"
            )
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.fiabilisation_email_number_attempts_reached_title)
                .setMessage(R.string.fiabilisation_email_number_attempts_reached_content)
                .setCancelable(false)
                .setPositiveButton(R.string.fiabilisation_email_obtain_new_code) { dialogInterface, _ ->
                    onObtainNewCodeClicked(dialogInterface)
                }
                .setNegativeButton(R.string.fiabilisation_email_try_later) { dialogInterface, _ ->
                    onTryLaterClicked(dialogInterface)
                }
                .show()
        }
    }

    /**
     * Only called from code that already runs on main. Its single button cancels the whole step
     * rather than letting the user retry.
     */
    private fun showActivationError() {
        trackScreen(
            "Parametres",
            "Parametres/adresse email/activation/popin erreur - echec activation"
        )
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fiabilisation_email_other_error_title)
            .setMessage(R.string.fiabilisation_email_other_error_content)
            .setCancelable(false)
            .setPositiveButton(R.string.fiabilisation_email_close) { dialogInterface, _ ->
                onRetryDialogClicked(dialogInterface)
            }
            .show()
    }

    /**
     * Non-cancelable dialog whose only button cancels the step.
     */
    override fun showAttemptLimitReached() {
        coroutineSwitcher.runOnMain {
            trackScreen(
                "Parametres",
                "Parametres/adresse email/activation/popin erreur - nombre demandes depasse"
            )
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.fiabilisation_email_new_code_send_attempts_title)
                .setMessage(R.string.fiabilisation_email_new_code_send_attempts_content)
                .setCancelable(false)
                .setPositiveButton(R.string.fiabilisation_email_close) { dialogInterface, _ ->
                    onCloseDialogClicked(dialogInterface)
                }
                .show()
        }
    }

    /**
     * "Enter code" just closes the dialog and leaves the user on the input. "Contact advisor" asks
     * the new-code controller, which can answer through showNumber.
     */
    override fun showCodeSent() {
        coroutineSwitcher.runOnMain {
            trackScreen(
                "Parametres",
                "Parametres/adresse email/activation/popin erreur - code envoye"
            )
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.fiabilisation_email_new_code_send_title)
                .setMessage(R.string.fiabilisation_email_new_code_send_content)
                .setCancelable(false)
                .setPositiveButton(R.string.fiabilisation_email_enter_code) { dialogInterface, _ ->
                    onEnterCodeClicked(dialogInterface)
                }
                .setNegativeButton(R.string.fiabilisation_email_contact_advisor) { dialogInterface, _ ->
                    onContactAdvisorClicked(dialogInterface)
                }
                .show()
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
     * string goes to Uri.parse as given, so any scheme has to be part of it.
     */
    override fun showNumber(phoneNumber: String) {
        coroutineSwitcher.runOnMain {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = FiabilisationEmailStep2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // The input, links and button are wired before the email is fetched, so the binding is
        // ready when showEmailAddress arrives.
        setupActivationCodeInput()
        setupUpdateEmailLink()
        setupValidateButton()
        setupNewCodeLink()
        coroutineSwitcher.runOnBackground {
            controller.displayStoredEmail()
        }
    }

    /**
     * Tracked on every start, so returning to this screen counts as a new view.
     */
    override fun onStart() {
        super.onStart()
        trackScreen(
            "Parametres",
            "Parametres/adresse email/activation"
        )
    }

    /**
     * The validate button is enabled only while the code view reports a complete code, so a
     * partial code can never be submitted.
     */
    private fun setupActivationCodeInput() {
        binding.activationCodeView.setOnActivationCodeListener(object : OnActivationCodeListener {

            // activity!! throws if the fragment is detached when the code view asks for the
            // keyboard.
            override fun onFocusFirstField(editText: EditText) {
                (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    editText,
                    0
                )
            }

            // Uses the fragment view's window token; view!! throws if called after the view is
            // destroyed.
            override fun hideKeyboard() {
                (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    view!!.windowToken,
                    0
                )
            }

            override fun onCodeIncomplete() {
                binding.activationCodeButton.isEnabled = false
            }

            override fun onCodeComplete() {
                binding.activationCodeButton.isEnabled = true
            }

        })
    }

    private fun setupValidateButton() {
        binding.activationCodeButton.setOnClickListener { onValidateClicked(it) }
    }

    private fun setupNewCodeLink() {
        val underlined = SpannableString(resources.getString(R.string.fiabilisation_email_step_2_new_code))
        underlined.setSpan(UnderlineSpan(), 0, underlined.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.newCodeTextView.text = underlined
        binding.newCodeTextView.setOnClickListener { onNewCodeClicked(it) }
    }

    /**
     * Starts the button spinner before submitting; showSuccess, showErrorMessage,
     * showConnectionError and showAttemptsExceeded each stop it again.
     */
    private fun onValidateClicked(view: View) {
        binding.activationCodeButton.startLoading()
        coroutineSwitcher.runOnBackground {
            validationController.submitCode(binding.activationCodeView.getActivationCode())
        }
    }

    /**
     * Goes back to the address-entry step without calling any controller.
     */
    private fun onUpdateEmailClicked(view: View) {
        trackButton("Email - modification")
        stepListener.onStepPrevious()
    }

    /**
     * Same request as the "obtain new code" dialog button; the outcome comes back through the view
     * callbacks.
     */
    private fun onNewCodeClicked(view: View) {
        trackButton("Email - obtenir nouveau code")
        coroutineSwitcher.runOnBackground {
            emailNewCodeController.requestNewCode()
        }
    }

    private fun onEnterCodeClicked(dialogInterface: DialogInterface) {
        trackButton("Email popin - renseigner code")
        dialogInterface.dismiss()
    }

    /**
     * The dialog is dismissed right away, without waiting for the background contact request to
     * finish.
     */
    private fun onContactAdvisorClicked(dialogInterface: DialogInterface) {
        trackButton("Email popin - contacter conseiller")
        coroutineSwitcher.runOnBackground {
            emailNewCodeController.contactAdvisor()
        }
        dialogInterface.dismiss()
    }

    private fun onObtainNewCodeClicked(dialogInterface: DialogInterface) {
        trackButton("Email popin - obtenir nouveau code")
        coroutineSwitcher.runOnBackground {
            emailNewCodeController.requestNewCode()
        }
        dialogInterface.dismiss()
    }

    /**
     * Cancels the step and closes the dialog; the cancellation is reported before the dismiss.
     */
    private fun onTryLaterClicked(dialogInterface: DialogInterface) {
        trackButton("Email popin - reessayer plus tard")
        stepListener.onStepCancelled()
        dialogInterface.dismiss()
    }

    /**
     * Same as onRetryDialogClicked: cancels the step and closes the dialog, without tracking a
     * button.
     */
    private fun onCloseDialogClicked(dialogInterface: DialogInterface) {
        stepListener.onStepCancelled()
        dialogInterface.dismiss()
    }

    private fun onRetryDialogClicked(dialogInterface: DialogInterface) {
        stepListener.onStepCancelled()
        dialogInterface.dismiss()
    }
}
