/*
 * Runs the remote strong-authentication step of an external transfer. onCreate gets a confirmation
 * component, built around a StrongAuthenticationPresenter that uses this activity as its view, and
 * binds it. It then shows the device name from the intent and starts controller polling in the
 * background. The presenter reports back through the view callbacks, each switched to the main
 * thread. Success finishes with RESULT_OK, error and blocked finish at once with RESULT_CANCELED,
 * and timeout and cancel wait for the user to close a dialog first; onDestroy stops polling.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.external

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationPresenter
import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationView
import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.TransferSecurityCheckForwarder

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferStrongAuthenticationBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3

class UnitExternalTransferRemoteStrongAuthenticationActivity: GreenActivity(), StrongAuthenticationView {

    /**
     * Must be initialized before polling starts in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: TransferSecurityCheckForwarder
    lateinit var binding: TransferStrongAuthenticationBinding

    /**
     * runOnBackground starts polling, and every view callback goes through runOnMain before
     * touching dialogs or finishing.
     */
    val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    companion object {
        // onCreate reads the device name back with requireStringExtra under the same PARAM#1 key,
        // so callers should launch with this intent.
        fun createIntent(context: Context, deviceName: String): Intent =
            Intent(context, UnitExternalTransferRemoteStrongAuthenticationActivity::class.java)
                .putExtra("PARAM#1", deviceName)
    }

    /**
     * Resolved once on first access and cached, a null result included, so onCreate and onDestroy
     * see the same answer.
     */
    private val transferStoreLazy = lazy {
        ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
    }

    /**
     * The OK buttons of the timeout and cancel dialogs end up here, so closing either one finishes
     * the screen as cancelled.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getTransferStore()?.strongAuthenticationConfirmation(StrongAuthenticationPresenter(this))
        // Without the transfer component nothing can be injected, so the screen closes right away
        if (component == null) {
            // super.onCreate still runs on this early exit because an Activity must call through
            // before it finishes.
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // Binding runs ahead of super.onCreate and ahead of the polling that reads controller.
        component.bindExternalTransferActivity(this)
        super.onCreate(savedInstanceState)
        binding = TransferStrongAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.transferStrongAuthenticationToolbar.toolbar)

        binding.transferStrongAuthenticationDeviceNameTextView.text = intent.requireStringExtra("PARAM#1")
        coroutineSwitcher.runOnBackground {
            controller.startPolling()
        }
    }

    override fun onDestroy() {
        // Mirrors the early exit in onCreate, where no binding and no polling took place.
        if (getTransferStore() != null) {
            controller.stopPolling()
        }
        super.onDestroy()
    }

    fun getTransferStore(): TransferComponent3? {
        return transferStoreLazy.value
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            showErrorDialog(errorDisplayModel)
            // The result and finish follow the error dialog call right away and do not wait for
            // the user.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun showTimeout() {
        coroutineSwitcher.runOnMain {
            // Not cancelable, so only its OK button closes it, through dismissDialog, which yields
            // RESULT_CANCELED.
            AlertDialog.Builder(this@UnitExternalTransferRemoteStrongAuthenticationActivity)
                .setTitle(R.string.international_transfer_confirmation_strong_authentication_timeout_title)
                .setMessage(R.string.international_transfer_confirmation_strong_authentication_timeout_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dismissDialog(dialog)
                }
                .show()
        }
    }

    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            // The only path that returns RESULT_OK to the caller.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showBlocked() {
        coroutineSwitcher.runOnMain {
            // As with showError, the screen finishes right after the dialog call.
            showDialog()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun showCancelled() {
        coroutineSwitcher.runOnMain {
            // Same flow as the timeout dialog, with cancel texts.
            AlertDialog.Builder(this@UnitExternalTransferRemoteStrongAuthenticationActivity)
                .setTitle(R.string.international_transfer_confirmation_strong_authentication_cancel_title)
                .setMessage(R.string.international_transfer_confirmation_strong_authentication_cancel_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dismissDialog(dialog)
                }
                .show()
        }
    }
}
