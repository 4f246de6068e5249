/*
 * Runs a validation screen that starts a background call to the injected controller as soon as it
 * is created, then reacts to the controller through the ValidationView callbacks. Controller work
 * runs through lifecycleSwitcher on a background context, and every view callback switches back to
 * the main context before touching the UI. The flipper starts on its first child and moves to the
 * PDF page when a specimen arrives. Success opens the confirmation screen; an error shows a dialog
 * that ends the screen.
 */
package net.norvemex.mescomptes.demat.subscription.validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.ui.view.PdfView
import fr.lorveto.demat.subscription.validation.ValidationModule
import fr.lorveto.demat.subscription.validation.infrastructure.ValidationActions
import fr.lorveto.demat.subscription.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.DematSubscriptionValidationBinding
import net.norvemex.mescomptes.demat.subscription.DematSubscriptionComponent2
import net.norvemex.mescomptes.demat.subscription.confirmation.DematSubscriptionConfirmationActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class DematSubscriptionValidationActivity : GreenActivity(), ValidationView {

    /**
     * Set only by injection, so reading it before the component call in onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject lateinit var controller: ValidationActions

    private lateinit var binding: DematSubscriptionValidationBinding

    /**
     * Tied to this activity's lifecycle; used for both background controller calls and main-thread
     * UI updates.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    private fun displayPdfError() {
        // Installed as the PdfView error callback, so PDF rendering failures reach the user as a
        // dialog.
        showErrorDialog(ErrorDisplayModel("0", getString(R.string.error), getString(R.string.pdf_display_error)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The validation component is built and given this activity before super.onCreate and
        // before controller is first used.
        AppComponentHolder.component.scopeManager
            .get(DematSubscriptionComponent2::class.java)
            .createValidationComponent(ValidationModule(this))
            .onActivityReady(this)

        super.onCreate(savedInstanceState)

        binding = DematSubscriptionValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarInclude.toolbar)

        binding.validateButton.setOnClickListener {
            onSubmitClicked(it)
        }

        // Child 0 stays visible while submit runs; showSpecimen later switches to child 1.
        binding.viewFlipper.displayedChild = 0
        lifecycleSwitcher.runOnBackground {
            controller.submit()
        }
    }

    private fun onSubmitClicked(view: View) {
        lifecycleSwitcher.runOnBackground {
            controller.cancel()
        }
    }

    override fun showSpecimen(legalNotice: FileReference) {
        lifecycleSwitcher.runOnMain {
            // Switch the flipper to the PDF page
            binding.viewFlipper.displayedChild = 1
            // The error callback is set before setPdf so that failures raised while loading are
            // reported.
            findViewById<PdfView>(R.id.pdfView).errorCallback = { displayPdfError() }
            findViewById<PdfView>(R.id.pdfView).setPdf(legalNotice.file)
        }
    }

    override fun showFailure() {
        lifecycleSwitcher.runOnMain {
            super.showDialog()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        lifecycleSwitcher.runOnMain {
            // The dialog cannot be dismissed by back or outside taps, so the only way out is the
            // button, which also finishes the activity.
            AlertDialog.Builder(this@DematSubscriptionValidationActivity)
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setPositiveButton(R.string.transfer_cancel_pop_confirm_button) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
        }
    }

    override fun showSuccess() {
        lifecycleSwitcher.runOnMain {
            // The activity finishes right after starting the confirmation, so back navigation does
            // not return here.
            startActivity(DematSubscriptionConfirmationActivity.createIntent(this@DematSubscriptionValidationActivity))
            finish()
        }
    }

    companion object {
        /**
         * Lets Java callers use createIntent directly on the class.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, DematSubscriptionValidationActivity::class.java)
    }
}
