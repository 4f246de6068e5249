/*
 * Runs the screen that waits while a transaction is confirmed through strong authentication, then
 * closes with a result code for the caller. The activity implements StrongAuthenticationView and
 * hands itself to the injected StrongAuthenticationFacade through StrongAuthenticationViewHolder.
 * onCreate loads the user name and submits the transaction on a background coroutine. The view
 * callbacks switch to the main thread to show the name or finish. The back and home actions only
 * ask for confirmation, and a confirmed choice cancels the transaction through the controller.
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationFacade
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationView
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationViewHolder
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.KeypassPendingActivityBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class InternationalTransferSettingsKeypassPendingActivity : GreenActivity(), StrongAuthenticationView {

    companion object {

        /**
         * The two extra keys must match the ones the lazy properties read back.
         */
        fun buildIntent(context: Context, transactionId: String?, isChecked: Boolean) = Intent(
            context,
            InternationalTransferSettingsKeypassPendingActivity::class.java
        ).putExtra("#PARAM001", transactionId)
            .putExtra("#PARAM002", isChecked)
    }

    private val transactionId: String by lazy { intent.requireStringExtra("#PARAM001") }
    /**
     * Defaults to false when the intent carries no such extra.
     */
    private val isChecked: Boolean by lazy { intent.getBooleanExtra("#PARAM002", false) }

    @Inject
    lateinit var controller: StrongAuthenticationFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is set before any lifecycle code can
        // use it.
        StrongAuthSettingsDaggerComponent.builder()
            .setParentComponent(AppComponentHolder.component)
            .setStrongAuthModule(StrongAuthenticationViewHolder(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = KeypassPendingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)
        // Both calls run in one background block, so the user name is requested before the
        // transaction is submitted.
        coroutineSwitcher.runOnBackground {
            controller.loadUserName()
            controller.submitTransaction(isChecked, transactionId)
        }
        binding.keypassPendingBody.operationTypeImage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.keypass_template_default
            )
        )
    }

    /**
     * The toolbar home button does not close the screen. It opens the same cancel confirmation as
     * back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            displayOperationCancelMessage()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Virements", "Parametres/activation virement international/validation externe cle digitale")
    }

    /**
     * Each view callback posts its work through runOnMain, so finishing and view updates happen on
     * the main thread whatever thread calls them. Each outcome maps to its own result code: 100,
     * 3654, 400 or 500.
     */
    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            finishWithResult(100)
        }
    }

    override fun showCancelled() {
        coroutineSwitcher.runOnMain {
            finishWithResult(3654)
        }
    }

    override fun showTimeout() {
        coroutineSwitcher.runOnMain {
            finishWithResult(400)
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            finishWithResult(500)
        }
    }

    override fun showUsername(userName: String) {
        coroutineSwitcher.runOnMain {
            binding.keypassPendingBody.userNameNoOperation.text = userName
        }
    }

    private fun finishWithResult(resultCode: Int) {
        // The result is set before finish() so the calling activity receives it.
        setResult(resultCode)
        finish()
    }

    /**
     * Back never finishes the activity directly. It only offers to cancel.
     */
    override fun onBackPressed() {
        displayOperationCancelMessage()
    }

    private fun displayOperationCancelMessage() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@InternationalTransferSettingsKeypassPendingActivity)
                .setTitle(R.string.keypass_operation_cancel_confirmation_title)
                .setMessage(R.string.keypass_operation_cancel_confirmation_message)
                .setPositiveButton(R.string.keypass_operation_validate) { dialog, _ ->
                    dialog.dismiss()
                    // Cancelling runs off the main thread, and the dialog is dismissed first.
                    coroutineSwitcher.runOnBackground {
                        controller.cancelTransaction()
                    }
                }
                .setNegativeButton(R.string.keypass_operation_cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    private lateinit var binding: KeypassPendingActivityBinding
    /**
     * Created when the activity is constructed and bound to its lifecycle. Every callback above
     * uses it to switch threads.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)
}
