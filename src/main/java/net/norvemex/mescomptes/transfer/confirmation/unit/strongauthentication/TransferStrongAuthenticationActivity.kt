/*
 * Runs one strong authentication for a transfer, with the parameters passed in the Intent, and
 * ends with a result for the caller. In onCreate, a lookup of TransferComponent3 builds a
 * strong-authentication object around a view holder and attaches this activity to it. Only after
 * that does init start the controller on a background thread. The controller reports back through
 * the StrongAuthenticationView callbacks, which move to the main thread. Each outcome sets a
 * result and finishes: OK with the response entity, or CANCELED after a dialog.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.shared.strongauthentication.TransferStrongAuthenticationViewHolder
import fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationFacade
import fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationView
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferStrongAuthenticationBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3

/**
 * Runs the strong authentication of a transfer and returns its result to the caller.
 */
class TransferStrongAuthenticationActivity : GreenActivity(), StrongAuthenticationView {

    /**
     * Public and lateinit so that code outside the class can assign it. It must be set before init
     * runs, or start throws UninitializedPropertyAccessException.
     */
    lateinit var controller : StrongAuthenticationFacade
    private lateinit var binding : TransferStrongAuthenticationBinding

    private val coroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Closing any dialog shown through the base class, including the error dialogs below, cancels
     * the whole flow.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        setResult(RESULT_CANCELED)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Attaching comes before super.onCreate. If the lookup yields null, super.onCreate is
        // still called, because Android requires it before finish. The activity then closes
        // without setting a result, so the caller gets the default RESULT_CANCELED.
        ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
            ?.strongAuthentication(TransferStrongAuthenticationViewHolder(this))
            ?.attach(this)
            ?: kotlin.run{
                super.onCreate(savedInstanceState)
                finish()
                return
            }

        super.onCreate(savedInstanceState)

        binding = TransferStrongAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.transferStrongAuthenticationToolbar.toolbar)

        val args = intent ?: throw IllegalStateException("Use TransferStrongAuthenticationActivity.newIntent() to start this Activity !")

        // On API 33 and later, the typed overload returns null for a wrong type. Before that, the
        // cast with as? does the same, so both paths reach the throw below.
        val strongAuthenticationParams =
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializableExtra(ARGS_STRONG_AUTHENTICATION_PARAMS, TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams::class.java)
            }else
        {
            @Suppress("DEPRECATION") args.getSerializableExtra(ARGS_STRONG_AUTHENTICATION_PARAMS) as? TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams
        } ?: throw IllegalStateException("Use TransferStrongAuthenticationActivity.newIntent() to start this Activity !")

        // Needs the controller attached above. Called last among the setup steps, so callbacks
        // find the binding already inflated.
        init(strongAuthenticationParams)

        // A missing extra yields null, which leaves the text view empty.
        binding.transferStrongAuthenticationDeviceNameTextView.text = args.getStringExtra(ARGS_DEVICE_NAME)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also reached on the early-finish path, where controller was never set, so it is checked
        // first.
        if (::controller.isInitialized) controller.cancel()
    }

    fun init(strongAuthenticationParams: TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams) {
        // Tied to this activity's lifecycle, so the work is not left running past it. onDestroy
        // also cancels the controller.
        this.coroutineContextSwitcher.runOnBackground {
            controller.start(strongAuthenticationParams)
        }
    }

    override fun displayGeneralError() {
        // Callbacks may arrive on the background thread that runs start, so all UI work is posted
        // to main.
        coroutineContextSwitcher.runOnMain {
            super.showDialog()
        }
    }

    override fun displayError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
        }
    }

    override fun displayStrongAuthenticationTimeout() {
        coroutineContextSwitcher.runOnMain {
            // Not cancelable, so pressing OK is the only way out, and it reports CANCELED.
            AlertDialog.Builder(this@TransferStrongAuthenticationActivity)
            .setTitle(R.string.transfer_step2_strong_authentication_timeout_title)
            .setMessage(R.string.transfer_step2_strong_authentication_timeout_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setResult(RESULT_CANCELED)
                finish()
            }
            .create()
            .show()
        }
    }

    override fun displayStrongAuthenticationCanceled() {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@TransferStrongAuthenticationActivity)
            .setTitle(R.string.transfer_step2_strong_authentication_cancel_title)
            .setMessage(R.string.transfer_step2_strong_authentication_cancel_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setResult(RESULT_CANCELED)
                finish()
            }
            .create()
            .show()
        }
    }

    override fun displayStrongAuthenticationDone(entity: TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseEntity) {
        coroutineContextSwitcher.runOnMain {
            // The caller must read the entity back with KEY_STRONG_AUTHENTICATION_RESPONSE_ENTITY.
            Intent().apply {
                putExtra(KEY_STRONG_AUTHENTICATION_RESPONSE_ENTITY, entity)
            }.also {
                setResult(RESULT_OK, it)
            }
            finish()
        }
    }


    companion object {
        private const val ARGS_STRONG_AUTHENTICATION_PARAMS = "ARGS_STRONG_AUTHENTICATION_PARAMS"
        private const val ARGS_DEVICE_NAME = "ARGS_DEVICE_NAME"
        private const val KEY_STRONG_AUTHENTICATION_RESPONSE_ENTITY = "KEY_STRONG_AUTHENTICATION_RESPONSE_ENTITY"
    }
}
