/*
 * Shows a screen that waits while an international transfer is confirmed by strong authentication
 * on a named device. It polls on a background coroutine, and the presenter reports the outcome
 * through the StrongAuthenticationView callbacks. On success, RESULT_OK goes back to the caller. A
 * timeout or cancellation ends with a dialog that leads to the home screen, and polling stops in
 * onDestroy.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationPresenter
import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationForwarder
import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationView
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferStrongAuthenticationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.TransferInjector
import net.norvemex.mescomptes.transfer.TransferPagerFragment

class UnitInternationalTransferRemoteStrongAuthenticationActivity :
    GreenActivity(),
    StrongAuthenticationView {

    companion object {

        /**
         * This is the start intent that onCreate expects; the device name is read back there under
         * the same "PARAM#1" key.
         */
        fun newIntent(context: Context, deviceName: String): Intent {
            return Intent(context, UnitInternationalTransferRemoteStrongAuthenticationActivity::class.java)
                    .putExtra("PARAM#1", deviceName)
        }

    }

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * Resolved once, on first access, and may be null; onCreate and onDestroy both branch on that
     * case.
     */
    private val viewModel by lazy { ManagersProvider.create(this).getComponent(TransferComponent3::class.java) }
    /**
     * This is a lateinit that nothing in this class assigns, so injection has to fill it before
     * onCreate and onDestroy read it.
     */
    lateinit var controller: StrongAuthenticationForwarder
    private lateinit var binding: TransferStrongAuthenticationBinding

    /**
     * Besides closing the dialog, this disposes the TransferInjector component from the scope
     * manager and then opens the home screen on the transfer item.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        startActivity(loginFactory.getHomeIntentForItem(this@UnitInternationalTransferRemoteStrongAuthenticationActivity, DrawerMenuItem.TRANSFER, TransferPagerFragment.createBundle(null)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val presenter = viewModel?.internationalStrongAuthentication(StrongAuthenticationPresenter(this))

        // Without a transfer component there is nothing to confirm; super.onCreate still runs
        // first because Android requires it before the activity can finish.
        if (presenter == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        presenter.inject(this)

        super.onCreate(savedInstanceState)

        binding = TransferStrongAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.transferStrongAuthenticationToolbar.toolbar)


        val startIntent = intent ?: throw IllegalStateException("Use UnitInternationalTransferRemoteStrongAuthenticationActivity.newIntent() to start this Activity !")
        // getStringExtra yields null when the extra is absent, which leaves the label empty.
        binding.transferStrongAuthenticationDeviceNameTextView.text = startIntent.getStringExtra("PARAM#1")

        // Polling runs off the main thread, and its results arrive through the show callbacks
        // below.
        coroutineSwitcher.runOnBackground{
            controller.startPolling()
        }
    }

    override fun onDestroy() {
        // When viewModel is null, onCreate returned before injection, so reading the unset
        // controller would throw.
        if (viewModel != null) {
            controller.stopPolling()
        }
        super.onDestroy()
    }

    /**
     * These callbacks can come from the polling thread, so each one posts its UI work to the main
     * thread.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) = coroutineSwitcher.runOnMain { super.showErrorDialog(errorDisplayModel) }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it goes through
     * dismissDialog.
     */
    override fun showTimeout() = coroutineSwitcher.runOnMain {
        AlertDialog.Builder(this@UnitInternationalTransferRemoteStrongAuthenticationActivity)
                .setTitle(R.string.international_transfer_confirmation_strong_authentication_timeout_title)
                .setMessage(R.string.international_transfer_confirmation_strong_authentication_timeout_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
                .show()
    }

    /**
     * Hands RESULT_OK back to whichever activity is waiting on this one's result.
     */
    override fun showSuccess() = coroutineSwitcher.runOnMain {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showBlocked() = coroutineSwitcher.runOnMain { super.showDialog() }

    /**
     * Handled like a timeout, with cancellation wording.
     */
    override fun showCancelled() = coroutineSwitcher.runOnMain {
        AlertDialog.Builder(this@UnitInternationalTransferRemoteStrongAuthenticationActivity)
                .setTitle(R.string.international_transfer_confirmation_strong_authentication_cancel_title)
                .setMessage(R.string.international_transfer_confirmation_strong_authentication_cancel_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
                .show()
    }

}
