/*
 * Second step of the deactivation flow. onCreate injects controller and viewDecorator, then
 * publishes this activity as the current DeactivationView through viewDecorator and clears it
 * again in onDestroy. The continue button puts itself in a loading state and calls
 * controller.deactivate(). The outcome arrives through one of the four DeactivationView callbacks
 * below, each of which ends that loading state or leaves the screen.
 */
package net.norvemex.mescomptes.demat.deactivation.step2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.demat.deactivation.infrastructure.DeactivationController
import fr.lorveto.demat.deactivation.infrastructure.DeactivationView
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.DematDeactivationStep2Binding
import net.norvemex.mescomptes.demat.deactivation.confirmation.DematDeactivationConfirmationActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class DematDeactivationStep2Activity : GreenActivity(), DeactivationView {

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, DematDeactivationStep2Activity::class.java)
    }

    lateinit var controller: DeactivationController

    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<DeactivationView?>

    lateinit var binding: DematDeactivationStep2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller and viewDecorator are assigned
        // before anything below reads them. Reading a lateinit field before that throws
        // UninitializedPropertyAccessException.
        DematDeactivationStep2Component.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = DematDeactivationStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.appBar.toolbar
        setupToolbar(toolbar)

        // Paired with the null reset in onDestroy, so the holder only refers to this activity
        // while it is alive.
        viewDecorator.setValue(this)

        binding.continueButton.setOnClickListener {
            // The loading state is ended by showNetworkError, showFailure and showSuccess.
            // showErrorMessage finishes the activity instead.
            binding.continueButton.startLoading()
            controller.deactivate()
        }
        binding.cancelButton.setOnClickListener {
            finish()
        }

        trackScreen("Parametres", "Parametres/releves en ligne/resilisation")
    }


    override fun onDestroy() {
        // Clears the holder before super.onDestroy, so the activity is unregistered before the
        // base class tears down.
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun showNetworkError() {
        binding.continueButton.stopLoading()
        AlertDialog.Builder(this).setTitle(R.string.demat_deactivation_alreay_done_title)
            .setMessage(R.string.demat_deactivation_alreay_done_description)
            .setPositiveButton(R.string.demat_deactivation_alreay_done_button) { dialog, onClick ->
                dialog.dismiss()
                // The dialog is not cancelable, so this button is the only way out, and it leaves
                // the screen.
                onBackPressed()
            }
            .setCancelable(false)
            .show()
    }

    override fun showFailure() {
        binding.continueButton.stopLoading()
        // This dialog only dismisses itself. The user stays on this step and can press continue
        // again.
        AlertDialog.Builder(this).setTitle(R.string.eer_technical_problem)
            .setMessage(R.string.demat_deactivation_unfinished_description)
            .setPositiveButton(R.string.ok) { dialog, onClick ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    override fun showSuccess() {
        binding.continueButton.stopLoading()
        // The success dialog comes from the GreenActivity base class.
        super.showDialog()
    }

    override fun showErrorMessage(errorMessageResId: Int) {
        // Forwards the error resource id to the confirmation screen. finish() then removes this
        // step from the back stack.
        startActivity(DematDeactivationConfirmationActivity.createIntent(this, errorMessageResId))
        finish()
    }

}
