/*
 * Collects a phone activation code, gates submission behind password verification, and hands the
 * code to an injected presenter that reports back through the ActivationView methods. The view is
 * handed to viewDecorator in onStart and cleared in onStop; routerView, taken from the host
 * activity only when it implements PhoneNumberRouterView, has the same lifetime. Submitting from
 * the button or the keyboard action calls requestPasswordVerification, and openBundle either
 * routes to the no-phone-number flow or disables input and calls presenter.activate. Success paths
 * open PhoneNumberConfirmationActivity and finish the host; error paths re-enable input and show
 * an inline error or a dialog.
 */
package net.norvemex.mescomptes.phonenumber.activation

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import butterknife.ButterKnife
import fr.lorveto.android.common.phonenumber.activation.ActivationPresenter
import fr.lorveto.android.common.phonenumber.activation.ActivationView
import fr.lorveto.android.common.phonenumber.router.PhoneNumberRouterView
import fr.lorveto.shared.android.ui.view.focusAndShowKeyboard
import fr.lorveto.shared.android.ui.view.hideKeyboard
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentPhoneActivationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.phonenumber.PhoneNumberConfirmationActivity

class PhoneActivationFragment : PasswordVerifyingActivity(), ActivationView {

    companion object {
        /**
         * The validation button is enabled only when the typed text has exactly this many
         * characters.
         */
        private const val ACTIVATION_CODE_LENGTH = 5
        /**
         * Passed as the description to the confirmation screen, which hides its description view
         * for 0.
         */
        private const val NO_DESCRIPTION_RESOURCE = 0

        @JvmStatic
        fun newInstance(): PhoneActivationFragment {
            return PhoneActivationFragment()
        }
    }

    private var binding: FragmentPhoneActivationBinding by viewBinding()

    @Inject
    lateinit var presenter: ActivationPresenter

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<ActivationView>

    /**
     * Null when the host does not implement PhoneNumberRouterView and after onStop, so every use
     * goes through a safe call.
     */
    private var routerView: PhoneNumberRouterView? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter and viewDecorator are set before
        // onStart uses them.
        ActivationComponent.newBuilder()
                .setMainComponent(AppComponentHolder.component)
                .build()
                .injectActivity(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhoneActivationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        activity.let {
            if (it is PhoneNumberRouterView) {
                routerView = it
            }
        }

        // The view is handed to viewDecorator before presenter.load() is called, and onStop
        // removes it again.
        viewDecorator.setValue(this)
        presenter.load()

        trackScreen("Parametres", "Parametres/modification numero de mobile/code activation")
    }

    override fun onStop() {
        // Undoes what onStart set, so each start and stop pair registers and releases this view
        // once.
        viewDecorator.setValue(null)
        routerView = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)

        // Starts disabled because the field is empty; afterTextChanged re-checks the length on
        // every edit.
        binding.validationButton.isEnabled = false

        // Underline the "missing activation code" text
        binding.missingActivationCodeText.paintFlags = binding.missingActivationCodeText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.missingActivationCodeText.setOnClickListener {
            showAlreadyRequestedDialog()
        }

        binding.validationButton.setOnClickListener {
            requestPasswordVerification()
        }

        binding.activationCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // For example "1234" disables the button, "12345" enables it, and "123456"
                // disables it again.
                binding.validationButton.isEnabled = ACTIVATION_CODE_LENGTH == binding.activationCodeEditText.text.toString().length
            }
        })

        // The action is always consumed by returning true, and it submits only when the length
        // check has already enabled the button.
        binding.activationCodeEditText.setOnEditorActionListener { _, _, _ ->
            binding.activationCodeEditText.hideKeyboard()

            if (binding.validationButton.isEnabled) {
                requestPasswordVerification()
            }
            true
        }
    }

    private fun showAlreadyRequestedDialog() {
        trackButton("Code activation non recu")

        AlertDialog.Builder(requireContext())
                .setTitle(R.string.phone_number_activation_code_already_requested_title)
                .setMessage(R.string.phone_number_activation_code_already_requested_description)
                .setPositiveButton(R.string.phone_number_get_new_code) { _, _ ->
                    val bundle = Bundle()
                    // openBundle checks this marker and routes to showNoPhoneNumber instead of
                    // submitting the typed code.
                    bundle.putString("action", "ACTION_NEW_CODE")
                    verifyPasswordController?.startVerification(bundle)

                    binding.activationCodeEditText.hideKeyboard()
                    trackButton("Obtenir un nouveau code")
                }
                .setNegativeButton(R.string.phone_number_get_new_code_cancel) { _, _ ->
                    requireActivity().finish()
                }
                .setCancelable(true)
                .show()

        trackScreen("Parametres", "Parametres/modification numero de mobile/pop in code deja demande")
    }

    override fun promptPhoneNumberUpdate(phoneNumber: String) {
        val string = getString(R.string.phone_number_expired_activation_code_message, phoneNumber)
        showActivationErrorDialog(R.string.phone_number_expired_activation_code_title, string)
    }

    private fun requestPasswordVerification() {
        // Clears any earlier inline error; passing null options makes openBundle take the
        // activation branch.
        binding.activationCodeInputLayout.error = null
        verifyPasswordController?.startVerification(null, R.string.verify_password_description_phone_number_activation)
    }

    override fun showFingerprintDialog() {
        // Finishes like a plain success, but with the key-pass description and the activation
        // button shown on the confirmation screen.
        finishWithSuccess(R.string.phone_number_activation_keypass_incitement, true)
    }

    override fun showActivationSuccess() {
        finishWithSuccess(NO_DESCRIPTION_RESOURCE, false)
    }

    override fun showNetworkError(errorDisplayModel: ErrorDisplayModel) {
        // Undoes the loading state set in openBundle so the user can retry after the dialog.
        super.showErrorDialog(errorDisplayModel)
        binding.validationButton.stopLoading()
        binding.activationCodeEditText.isEnabled = true
    }

    override fun openBundle(options: Bundle?) {
        // Null options or any other action disable the input and start loading; the error
        // callbacks below re-enable them.
        if (options != null && "ACTION_NEW_CODE" == options.getString("action")) {
            routerView?.showNoPhoneNumber()
        } else {
            binding.activationCodeEditText.isEnabled = false
            binding.validationButton.startLoading()

            val code: String = binding.activationCodeEditText.text.toString()
            presenter.activate(code)
        }
    }

    override fun displayPhoneNumber(phoneNumber: String) {
        binding.phoneNumberText.text = phoneNumber

        binding.activationCodeEditText.focusAndShowKeyboard()
    }

    override fun showRepositoryError(error: ErrorDisplayModel) {
        binding.validationButton.stopLoading()
        binding.activationCodeEditText.isEnabled = true

        // The message uses whatever number displayPhoneNumber last put in phoneNumberText.
        val string = getString(R.string.phone_number_bad_activation_code_message, binding.phoneNumberText.text)
        showActivationErrorDialog(R.string.phone_number_bad_activation_code_title, string)

        trackError(error)
    }

    override fun showValidationError(error: ErrorDisplayModel) {
        binding.validationButton.stopLoading()
        binding.activationCodeEditText.isEnabled = true

        // Shown inline on the input layout and cleared by the next requestPasswordVerification.
        binding.activationCodeInputLayout.error = error.message

        trackError(error)
    }

    /**
     * Either button routes through routerView, and because the dismiss listener finishes the host
     * activity, every way out of the dialog, including cancelling it, ends this screen.
     */
    private fun showActivationErrorDialog(@StringRes title: Int, message: String) {
        binding.activationCodeEditText.hideKeyboard()

        AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.phone_number_change_modify_number) { _, _ ->
                    routerView?.showUpdate()
                    trackButton("Modifier mon numero")
                }
                .setNegativeButton(R.string.phone_number_get_new_code) { _, _ ->
                    routerView?.showNoPhoneNumber()
                    trackButton("Obtenir un nouveau code")
                }
                .setOnDismissListener {
                    requireActivity().finish()
                }
                .show()
    }

    /**
     * Does nothing if the fragment has no activity. For example, showActivationSuccess passes 0
     * and false, so the confirmation screen shows only its title and does not offer the key-pass
     * button.
     */
    private fun finishWithSuccess(description: Int, showKeypassIncitation: Boolean) {
        activity?.let { activity ->
            val createIntent = PhoneNumberConfirmationActivity.createIntent(activity, R.string.phone_number_activation_success, description, showKeypassIncitation)
            startActivity(createIntent)

            trackScreen("Parametres", "Parametres/modification numero de mobile/numero active")

            activity.finish()
        }
    }
}
