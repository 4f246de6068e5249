/*
 * Collects an SMS code that confirms a transfer and hands it to the injected controller. Each edit
 * of the code field goes to the controller for validation. A submit runs on a background coroutine
 * with the params read from the launching intent. The controller answers through the view methods,
 * which switch to the main thread. These callbacks either stop the button's loading state and show
 * a dialog, or finish with RESULT_OK and the response entity. onCreate must attach the module
 * first, because that attach call is the only shown place where the controller gets set.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.smsauthentication.TransferSmsAuthenticationModule
import fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationController
import fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationView
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.TransferSmsAuthenticationBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3

class TransferSmsAuthenticationActivity : GreenActivity(), TransferSmsAuthenticationView {

    companion object {

        /**
         * Extra written by createIntent and read again with requireSerializableExtra on every
         * submit.
         */
        const val ARGS_SMS_AUTHENTICATION_PARAMS = "ARGS_SMS_AUTHENTICATION_PARAMS"

        /**
         * Result intent extra containing the [TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity] response
         */
        const val KEY_SMS_RESPONSE_ENTITY = "KEY_SMS_RESPONSE_ENTITY"

        /**
         * Both success and dialog dismissal call setResult, so callers should start this intent
         * for a result.
         */
        @JvmStatic
        fun createIntent(context: Context, params: TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams)
            : Intent = Intent(context, TransferSmsAuthenticationActivity::class.java)
            .putExtra(ARGS_SMS_AUTHENTICATION_PARAMS, params)
    }
    
    /**
     * Filled only by module.attach(this) in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var controller: SmsAuthenticationController

    private lateinit var binding: TransferSmsAuthenticationBinding
    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Bind new module to this activity
        val componentAttached: Boolean = ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
                ?.smsAuthentication(TransferSmsAuthenticationModule(this))
                ?.also { module -> module.attach(this) }
                ?.let { true }
                ?: false

        // super.onCreate is still called because Android requires it before finish; binding stays
        // uninitialized on this path.
        if (!componentAttached) {
            super.onCreate(savedInstanceState)
            finish() // Finish creation of activity and finish it right after.
            return
        }

        super.onCreate(savedInstanceState)

        binding = TransferSmsAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarBinding = binding.transferSmsAuthenticationToolbar

        setupToolbar(toolbarBinding.toolbar)
        binding.transferSmsAuthenticationValidateButton.setOnClickListener { onSubmitClicked(it) }
        // Every edit sends the whole current text to the controller; a null editable would be sent
        // as the string "null".
        binding.transferSmsAuthenticationCodeEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) = controller.validateSmsCode(editable.toString())

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    private fun onSubmitClicked(button: View) {
        // Loading starts here; showError, showRetry and showNonFatalError stop it, while
        // showSuccess finishes the activity instead.
        binding.transferSmsAuthenticationValidateButton.startLoading()
        coroutineSwitcher.runOnBackground {

            // Extract arguments
            val args: TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams =
                intent.requireSerializableExtra(ARGS_SMS_AUTHENTICATION_PARAMS)

            // Send submit request
            controller.submitSmsCode(args, binding.transferSmsAuthenticationCodeEditText.text.toString())
        }
    }

    override fun getDialogTheme(): Int = super.getDialogTheme()

    /**
     * Changes only the enabled state and leaves any loading state as it is.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        binding.transferSmsAuthenticationValidateButton.isEnabled = enabled
    }

    /**
     * Wrapped in runOnMain because this callback can arrive from the background submit coroutine.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.transferSmsAuthenticationValidateButton.stopLoading()
            super.showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * setResult runs before finish so the caller receives the entity under
     * KEY_SMS_RESPONSE_ENTITY.
     */
    override fun showSuccess(entity: TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity) {
        coroutineSwitcher.runOnMain {

            // Build result intent
            val result: Intent = Intent()
            result.putExtra(KEY_SMS_RESPONSE_ENTITY, entity)
            setResult(Activity.RESULT_OK, result)

            // Finish
            finish()
        }
    }

    /**
     * Stops loading, then shows the base activity's dialog.
     */
    override fun showRetry() {
        coroutineSwitcher.runOnMain {
            binding.transferSmsAuthenticationValidateButton.stopLoading()
            super.showDialog()
        }
    }

    /**
     * Unlike showError, this dialog can't be cancelled by back or outside touch, and its OK button
     * only dismisses it, so the screen stays open for another attempt.
     */
    override fun showNonFatalError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.transferSmsAuthenticationValidateButton.stopLoading()
            AlertDialog.Builder(this@TransferSmsAuthenticationActivity, getDialogTheme())
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setTitle(errorDisplayModel.title)
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * A dialog closed through this method ends the flow with RESULT_CANCELED and no data; the OK
     * button in showNonFatalError calls dismiss directly and doesn't come here.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
