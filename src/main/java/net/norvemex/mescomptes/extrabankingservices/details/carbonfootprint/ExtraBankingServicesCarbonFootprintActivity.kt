/*
 * Shows a screen where the user views and toggles consent for carbon footprint estimation, and
 * acts as the CarbonFootprintView for the injected controller. onCreate injects the controller,
 * builds the layout and asks the controller, off the main thread, to load the current state. The
 * view callbacks (visibility, consent state, loading, error, analytics) each switch back to the
 * main thread before touching the binding. Toggling the switch hides it behind a progress bar and
 * sends the new consent in the background. Listeners are detached while the switch is changed and
 * re-attached afterwards.
 */
package net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.lorveto.extrabankingservices.details.carbonfootprint.CarbonFootprintViewHolder
import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintInteractorAdapter
import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.ExtraBankingServicesDetailsCarbonFootprintBinding
import net.norvemex.mescomptes.extrabankingservices.ExtraBankingServicesComponent
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.pfmAutoCateg.ProfilePfmAutoCategActivity

class ExtraBankingServicesCarbonFootprintActivity : GreenActivity(), CarbonFootprintView {

    /**
     * Set only by inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: CarbonFootprintInteractorAdapter

    /**
     * Built once per activity instance: runOnBackground wraps controller calls, and runOnMain
     * wraps every binding update made by the view callbacks.
     */
    private val coroutineSwitcher =
        LifecycleCoroutineContextSwitcher.factory.create(this)

    companion object {
        // Plain explicit intent with no extras; the screen needs no arguments.
        fun createIntent(context: Context): Intent =
            Intent(context, ExtraBankingServicesCarbonFootprintActivity::class.java)
    }

    private lateinit var binding: ExtraBankingServicesDetailsCarbonFootprintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Gets the scoped component, passes a view holder wrapping this activity, and fills
        // controller; this must finish before the load call below.
        AppComponentHolder.component.getScopeManager()
            .get(ExtraBankingServicesComponent::class.java)
            .carbonFootprintInjector(CarbonFootprintViewHolder(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = ExtraBankingServicesDetailsCarbonFootprintBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        initLegalNoticeLink()

        // The load result comes back only through the view callbacks; switch and link listeners
        // are attached only once one of those callbacks runs.
        coroutineSwitcher.runOnBackground {
            controller.loadCarbonFootprint()
        }
    }

    /**
     * Can run many times; each setter replaces the earlier listener, so handlers do not stack.
     */
    private fun initCarbonFootprintListeners() {
        binding.extraBankingServicesDetailsCarbonFootprintLink.setOnClickListener {
            startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CARBON_FOOTPRINT, null))
        }

        binding.extraBankingServicesDetailsCarbonFootprintPfmNotice.setOnClickListener {
            startActivity(
                ProfilePfmAutoCategActivity.createIntent(this)
            )
        }
        // The listener removes itself on the first toggle, so further changes cannot send a second
        // update before the first one ends.
        binding.extraBankingServicesDetailsCarbonFootprintSwitch.setOnCheckedChangeListener { _, isChecked ->
            // The switch is hidden behind a progress bar until the consent update completes
            binding.extraBankingServicesDetailsCarbonFootprintSwitch.setOnCheckedChangeListener(null)
            binding.extraBankingServicesDetailsCarbonFootprintSwitch.visibility = View.INVISIBLE
            binding.extraBankingServicesDetailsCarbonFootprintProgressBar.visibility =
                View.VISIBLE

            // The tag goes to updateConsent with the new state: on gives activation, off gives
            // desactivation.
            val tag = if (isChecked) {
                "empreintecarbone.activation"
            } else {
                "empreintecarbone.desactivation"
            }

            coroutineSwitcher.runOnBackground {
                controller.updateConsent(isChecked, tag)
            }
        }
    }

    /**
     * The listener is cleared before isChecked is set, so this programmatic change never calls
     * updateConsent. For example, (true, false) leaves the switch checked but disabled, then
     * re-attaches the listeners.
     */
    private fun setSwitchState(isChecked: Boolean, isEnabled: Boolean) {
        binding.extraBankingServicesDetailsCarbonFootprintSwitch.setOnCheckedChangeListener(null)
        binding.extraBankingServicesDetailsCarbonFootprintSwitch.isChecked = isChecked
        binding.extraBankingServicesDetailsCarbonFootprintSwitch.isEnabled = isEnabled

        binding.extraBankingServicesDetailsCarbonFootprintProgressBar.visibility = View.GONE
        binding.extraBankingServicesDetailsCarbonFootprintSwitch.visibility = View.VISIBLE
        initCarbonFootprintListeners()
    }

    override fun setConsentState(isChecked: Boolean, isEnabled: Boolean) {
        coroutineSwitcher.runOnMain {
            setSwitchState(isChecked, isEnabled)
        }
    }

    /**
     * Hides the whole carbon footprint block with GONE, so it takes no space, and attaches the
     * listeners.
     */
    override fun setVisibility(visible: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.extraBankingServicesDetailsCarbonFootprintLayout.visibility =
                if (visible) View.VISIBLE else View.GONE
            initCarbonFootprintListeners()
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            showDialog()
            // Revert the switch to the state it had before the failed update
            setSwitchState(!binding.extraBankingServicesDetailsCarbonFootprintSwitch.isChecked, true)
        }
    }

    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            // Uses the same dialog call as showError.
            showDialog()
        }
    }

    override fun trackAnalytics(analyticsAction: String) {
        coroutineSwitcher.runOnMain {
            // Records the action as a key with value "1", then shows the switch again. isChecked
            // is left unchanged, so the user's choice stays.
            trackButton("Modification estimation empreinte carbone", mapOf(analyticsAction to "1"))
            binding.extraBankingServicesDetailsCarbonFootprintProgressBar.visibility = View.GONE
            binding.extraBankingServicesDetailsCarbonFootprintSwitch.visibility = View.VISIBLE
            initCarbonFootprintListeners()
        }
    }

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        // Any dialog closed through this override also finishes the activity, after the superclass
        // has handled the dismissal.
        finish()
    }

    private fun initLegalNoticeLink() {
        // Set once in onCreate; unlike the other listeners, this one is never re-attached.
        binding.includeExtraBankingServicesFooter.root.setOnClickListener {
            startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.INFORMATION_LEGAL_NOTICE, null))
        }
    }
}
