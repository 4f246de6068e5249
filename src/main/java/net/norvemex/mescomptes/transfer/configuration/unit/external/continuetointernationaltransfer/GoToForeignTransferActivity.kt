/*
 * Screen offering to continue to an international transfer. onCreate resolves an injector through
 * ManagersProvider and TransferComponent3, which must set the controller before anything else uses
 * it. The continue button runs controller work on a background coroutine. The ParentView callbacks
 * (setTabletMode, showError, resetView) each switch back to the main thread before touching the
 * UI. Activities started for a result come back through onActivityResult: returning from the
 * settings screen rechecks access, and returning from the configuration screen closes this one.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.configuration.currencies.CurrencyScreenHolder
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyScreenController
import fr.lorveto.transfer.configuration.parent.ParentView
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferContinueBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.profile.internationaltransfer.settings.InternationalTransferSettingsActivity
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivity

class GoToForeignTransferActivity :
    GreenActivity(), ParentView {

    companion object {
        /**
         * Request codes tell onActivityResult which launched activity has returned.
         */
        private const val INTENT_INTERNATIONAL_TRANSFER_ACTIVATED = 1987
        private const val INTENT_EXIT = 2863

        fun createIntent(context: Context) = Intent(context, GoToForeignTransferActivity::class.java)
    }

    /**
     * Set only by injector.inject; being lateinit, reading it before injection throws.
     */
    lateinit var controller: CurrencyScreenController

    /**
     * Bound to this activity's lifecycle, it runs controller calls in the background and UI work
     * on the main thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.forActivity(this)

    private lateinit var binding: TransferContinueBinding

    /**
     * Result code and data are ignored, so the access check reruns whether or not the option was
     * actually activated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            INTENT_INTERNATIONAL_TRANSFER_ACTIVATED -> coroutineSwitcher.runOnBackground { controller.checkInternationalTransferAccess() }
            INTENT_EXIT -> finish()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val componentResolver = ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
        // The safe call makes the injector null whenever the component is unavailable.
        val injector = componentResolver?.continueToInternational(CurrencyScreenHolder(this))
        // Without the transfer component the screen cannot work: close it right away
        if (injector == null) {
            // super.onCreate still has to run before finishing, because Android rejects an
            // onCreate that skips it.
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // Injection happens before the click listeners exist, so controller is initialised before
        // any handler can read it.
        injector.inject(this)

        super.onCreate(savedInstanceState)
        binding = TransferContinueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.redirectionContinueButton.setOnClickListener {
            coroutineSwitcher.runOnBackground {
                // Both steps run in order in the same background block: currencies load first,
                // then access is checked.
                controller.loadCurrencies()
                controller.checkInternationalTransferAccess()
            }
        }
        binding.redirectionCancelButton.setOnClickListener { finish() }
        binding.exitRedirectionImageView.setOnClickListener { finish() }

    }

    /**
     * Close dismisses the dialog and goes back; the activate button appears only when
     * activateOption is true.
     */
    override fun setTabletMode(activateOption: Boolean) {
        coroutineSwitcher.runOnMain {
            val builder = AlertDialog.Builder(this@GoToForeignTransferActivity)
                .setTitle(R.string.international_transfer_popup_title)
                .setMessage(R.string.international_transfer_popup_message)
            builder.setNegativeButton(R.string.common_close) { dialog, _ ->
                dialog.dismiss()
                onBackPressed()
            }
            if (activateOption) {
                builder.setPositiveButton(R.string.international_transfer_popup_activate_option) { _, _ ->
                    startActivityForResult(InternationalTransferSettingsActivity.createIntent(this@GoToForeignTransferActivity), INTENT_INTERNATIONAL_TRANSFER_ACTIVATED)
                }
            }
            builder.show()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // Dialogs must be shown on the main thread, whatever thread reported the error.
        coroutineSwitcher.runOnMain { super.showErrorDialog(errorDisplayModel) }
    }

    override fun resetView() {
        // Returning from the configuration screen finishes this one through INTENT_EXIT, so going
        // back does not land here again.
        coroutineSwitcher.runOnMain { startActivityForResult(UnitInternationalTransferConfigurationActivity.newIntent(this@GoToForeignTransferActivity), INTENT_EXIT) }
    }
}
