/*
 * Shows a switch that turns instant transfer on or off, driven by an injected controller that
 * reports back through the InstantTransferSettingsView methods this activity implements. onCreate
 * injects dependencies, registers the activity with the view holder, shows the full-screen loader
 * and asks the controller to load. showInstantTransferStatus then hides the loader and sets the
 * switch. A user toggle calls updateAdhesion and shows the loader again, and a successful update
 * triggers a fresh load, so the switch ends up showing the status the controller reports. Errors
 * are tracked and shown in a dialog whose OK button closes the screen.
 */
package net.norvemex.mescomptes.profile.instanttransfer.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInput
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsView
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.InstantTransferActivationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class InstantTransferSettingsActivity : GreenActivity(), InstantTransferSettingsView {

    @Inject
    lateinit var instantTransferSettingsController: InstantTransferSettingsInput
    @Inject
    lateinit var instantTransferSettingsViewDecorator: com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView>

    private lateinit var binding: InstantTransferActivationBinding

    /**
     * Resolved on first access, which happens in onCreate after setContentView, so the view exists
     * by then.
     */
    val loaderFullScreen: ViewGroup by lazy { findViewById<ViewGroup>(R.id.loaderFullScreen) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are already set when the base
        // class and the code below run.
        InstantTransferSettingsComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = InstantTransferActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)

        // Makes this activity the view the controller reports to; onDestroy clears it so the
        // holder no longer points at a destroyed activity.
        instantTransferSettingsViewDecorator.setValue(this)
        setupToggleListener()
        loaderFullScreen.visibility = View.VISIBLE

        instantTransferSettingsController.load()
    }

    override fun onDestroy() {
        instantTransferSettingsViewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun showInstantTransferStatus(enabled: Boolean) {
        loaderFullScreen.visibility = View.GONE
        binding.instantTransferActivationSwitch.setOnCheckedChangeListener(null) // avoid feedback event loop on switch toggle
        binding.instantTransferActivationSwitch.isChecked = enabled
        // Reattaching the listener means later user toggles reach onToggleChanged again.
        setupToggleListener()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        AlertDialog.Builder(this)
            .setMessage(errorDisplayModel.message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // OK also finishes the activity, so any error ends this screen.
                finish()
            }
            .show()
    }

    override fun showUpdateSuccess() {
        // The reload's result reaches showInstantTransferStatus, which hides the loader shown in
        // onToggleChanged.
        instantTransferSettingsController.load()
    }

    fun setupToggleListener() =
        binding.instantTransferActivationSwitch.setOnCheckedChangeListener { _, isChecked ->
            onToggleChanged(isChecked)
        }

    private fun onToggleChanged(isChecked: Boolean) {
        instantTransferSettingsController.updateAdhesion(isChecked)
        loaderFullScreen.visibility = View.VISIBLE
    }


    companion object {
        fun createIntent(context: Context) =
            Intent(context, InstantTransferSettingsActivity::class.java)
    }
}
