/*
 * Handles the SMS code step of an international transfer confirmation. The activity is injected
 * with a SmsCodeSubmitter and also serves as that flow's TransferConfirmationPresenterView. Each
 * text change is passed to the submitter, and the validate button submits the code on a background
 * coroutine while the button shows loading. Outcomes come back through the display methods, each
 * of which switches to the main thread before touching views. Success returns RESULT_OK, while the
 * attempts-limit and time-out dialogs dispose the transfer scope and route to the home transfer
 * screen.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication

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
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.confirmation.unit.international.InternationalScreenHolder
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.SmsCodeSubmitter
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenterView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferSmsAuthenticationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.TransferInjector
import net.norvemex.mescomptes.transfer.TransferPagerFragment

class UnitInternationalTransferSmsAuthenticationActivity : GreenActivity(), TransferConfirmationPresenterView {

    companion object {
        /**
         * Adds no extras to the intent, because this screen gets what it needs from the transfer
         * component during onCreate.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, UnitInternationalTransferSmsAuthenticationActivity::class.java)
        }
    }

    /**
     * Assigned by screenScopeInjector.inject in onCreate, so it must not be touched before that
     * call.
     */
    @Inject
    lateinit var controller: SmsCodeSubmitter

    private lateinit var binding: TransferSmsAuthenticationBinding
    /**
     * Bound to this activity's lifecycle. It moves code submission off the main thread and brings
     * presenter callbacks back onto it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Returns null when the TransferComponent3 component cannot be found, and in that case
        // nothing else on the screen is set up.
        val screenScopeInjector = ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
            ?.internationalSmsAuthentication(InternationalScreenHolder(this))
        // Android requires super.onCreate even on this early-exit path, so it is called before
        // finish.
        if (screenScopeInjector == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // Injection happens before super.onCreate, so controller is already assigned when the base
        // activity's setup runs.
        screenScopeInjector.inject(this)
        super.onCreate(savedInstanceState)
        binding = TransferSmsAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.transferSmsAuthenticationToolbar.toolbar)
        binding.transferSmsAuthenticationValidateButton.setOnClickListener { onValidateClick(it) }
        // After every edit, the full current text is passed to resendSmsCode. The other two
        // watcher hooks are left empty.
        binding.transferSmsAuthenticationCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                controller.resendSmsCode(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun displayValidateButton(isEnabled: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.transferSmsAuthenticationValidateButton.isEnabled = isEnabled
        }
    }

    /**
     * There is no stopLoading call here, because the activity finishes at once and hands RESULT_OK
     * back to its caller.
     */
    override fun displaySmsAuthenticationDone() {
        coroutineSwitcher.runOnMain {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * This dialog only closes itself, so the user stays on the screen to enter another code. The
     * attempts-limit and time-out dialogs instead go through dismissDialog.
     */
    override fun displayWrongCode() {
        coroutineSwitcher.runOnMain {
            binding.transferSmsAuthenticationValidateButton.stopLoading()
            AlertDialog.Builder(this@UnitInternationalTransferSmsAuthenticationActivity, getDialogTheme())
                .setMessage(R.string.international_transfer_confirmation_sms_authentication_wrong_code_message)
                .setCancelable(false)
                .setTitle(R.string.international_transfer_confirmation_sms_authentication_error_title)
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }.show()
        }
    }

    override fun displayAttemptsLimitReached() {
        coroutineSwitcher.runOnMain {
            binding.transferSmsAuthenticationValidateButton.stopLoading()
            AlertDialog.Builder(this@UnitInternationalTransferSmsAuthenticationActivity, getDialogTheme())
                .setMessage(R.string.international_transfer_confirmation_sms_authentication_attempts_limit_reached_message)
                .setCancelable(false)
                .setTitle(R.string.international_transfer_confirmation_sms_authentication_error_title)
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int -> dismissDialog(dialog) }.show()
        }
    }

    override fun displayTimeOut() {
        coroutineSwitcher.runOnMain {
            binding.transferSmsAuthenticationValidateButton.stopLoading()
            AlertDialog.Builder(this@UnitInternationalTransferSmsAuthenticationActivity, getDialogTheme())
                .setMessage(R.string.international_transfer_confirmation_sms_authentication_time_out_message)
                .setCancelable(false)
                .setTitle(R.string.international_transfer_confirmation_sms_authentication_error_title)
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int -> dismissDialog(dialog) }.show()
        }
    }

    /**
     * Like the other failure callbacks, this resets the button's loading state before showing the
     * base activity's dialog.
     */
    override fun displayError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.transferSmsAuthenticationValidateButton.stopLoading()
            super.showErrorDialog(errorDisplayModel)
        }
    }

    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            binding.transferSmsAuthenticationValidateButton.stopLoading()
            super.showDialog()
        }
    }

    /**
     * Besides closing the dialog, this disposes the TransferInjector scope held by the app
     * component. It then opens the home screen on the TRANSFER drawer item, with a pager bundle
     * built from null.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        startActivity(loginFactory.getHomeIntentForItem(
            this,
            DrawerMenuItem.TRANSFER,
            TransferPagerFragment.createBundle(null)
        ))
    }

    /**
     * startLoading marks a pending submission, and every failure callback undoes it with
     * stopLoading. The code is read inside the background block and handed to submitSmsCode, whose
     * result arrives through the display methods.
     */
    private fun onValidateClick(v: View) {
        binding.transferSmsAuthenticationValidateButton.startLoading()
        coroutineSwitcher.runOnBackground {
            controller.submitSmsCode(binding.transferSmsAuthenticationCodeEditText.text.toString())
        }
    }
}
