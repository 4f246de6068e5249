/*
 * Screen that waits while a transfer is confirmed on another device, showing that device's name
 * taken from the launch intent. On creation it binds itself through the transfer component, then
 * starts polling through the controller on a background context. The view callbacks switch back to
 * the main thread and end the activity. They report RESULT_OK on success, or RESULT_CANCELED on
 * error, block, timeout or cancellation.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.internal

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

class UnitInternalTransferRemoteStrongAuthenticationActivity : GreenActivity(), StrongAuthenticationView {

    companion object {
        /**
         * Stores the device name under the same extra key that onCreate reads back for display.
         */
        fun createIntent(context: Context, deviceName: String): Intent = Intent(context, UnitInternalTransferRemoteStrongAuthenticationActivity::class.java)
                .putExtra("PARAM#1", deviceName)
    }

    /**
     * Both the timeout and the cancellation dialogs call this from their OK button, so closing
     * either one reports RESULT_CANCELED and ends the screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Lateinit and public so that injection can assign it. It must be set before onCreate starts
     * polling, or the first access throws UninitializedPropertyAccessException.
     */
    lateinit var controller: TransferSecurityCheckForwarder
    private lateinit var binding: TransferStrongAuthenticationBinding
    /**
     * Moves polling off the main thread and brings each view callback back onto it, where the UI
     * and finish calls run.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * Resolved once, on first use in onCreate. A null result means no transfer component exists;
     * lazy caches that null, and onDestroy relies on it.
     */
    private val viewModel: TransferComponent3? by lazy {
        ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without the transfer component nothing can be injected, so the screen closes right away
        viewModel?.strongAuthenticationConfirmation(StrongAuthenticationPresenter(this))?.bindInternalTransferActivity(this)
                ?: run {
                    // super.onCreate is still called on this early exit because Android requires
                    // it, even though no layout is ever set.
                    super.onCreate(savedInstanceState)
                    finish()
                    return
                }
        super.onCreate(savedInstanceState)
        binding = TransferStrongAuthenticationBinding.inflate(layoutInflater).apply { setContentView(root) }
        setupToolbar(binding.transferStrongAuthenticationToolbar.toolbar)
        binding.transferStrongAuthenticationDeviceNameTextView.text = this.intent.requireStringExtra("PARAM#1")
        // Results from polling come back through the show callbacks below, not as a return value.
        coroutineContextSwitcher.runOnBackground {
            // Start polling for authentication confirmation
            controller.startPolling()
        }
    }

    override fun onDestroy() {
        // Guarded because the controller was never assigned when the component was missing, and
        // touching it would throw.
        if (viewModel != null)
        // Stop polling for authentication confirmation
            controller.stopPolling()

        super.onDestroy()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so OK, which goes through
     * dismissDialog, is the only way out.
     */
    override fun showTimeout() {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@UnitInternalTransferRemoteStrongAuthenticationActivity)
                    .setTitle(R.string.international_transfer_confirmation_strong_authentication_timeout_title)
                    .setMessage(R.string.international_transfer_confirmation_strong_authentication_timeout_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
                    .show()
        }
    }

    override fun showSuccess() {
        coroutineContextSwitcher.runOnMain {
            // Only this path reports RESULT_OK; every other outcome here ends with
            // RESULT_CANCELED.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showBlocked() {
        coroutineContextSwitcher.runOnMain {
            // Finishes right after requesting the dialog, without waiting for user input as the
            // timeout and cancel paths do.
            super.showDialog()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun showCancelled() {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@UnitInternalTransferRemoteStrongAuthenticationActivity)
                    .setTitle(R.string.international_transfer_confirmation_strong_authentication_cancel_title)
                    .setMessage(R.string.international_transfer_confirmation_strong_authentication_cancel_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
                    .show()
        }
    }
}
