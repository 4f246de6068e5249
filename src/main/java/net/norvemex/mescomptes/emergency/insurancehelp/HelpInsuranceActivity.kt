/*
 * Shows a screen with three help entries, each running a controller call in background work when
 * tapped. When the view callback showServiceTitle is invoked, it records the tag and opens the
 * given endpoint in a web view on the main thread. Dagger injection must finish before
 * super.onCreate, and the binding must be inflated before the toolbar and listeners are set up.
 */
package net.norvemex.mescomptes.emergency.insurancehelp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.lorveto.android.common.emergency.helpInsurance.HelpInsuranceScreen
import fr.lorveto.android.common.emergency.helpInsurance.infrastructure.HelpInsuranceInteractorAdapter
import fr.lorveto.android.common.emergency.helpInsurance.infrastructure.HelpInsuranceView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.InsuranceHubBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class HelpInsuranceActivity : GreenActivity(),
    HelpInsuranceView {

    /**
     * Set by the Dagger inject call in onCreate; reading it earlier throws.
     */
    lateinit var controller: HelpInsuranceInteractorAdapter
    private lateinit var binding : InsuranceHubBinding

    /**
     * Built from this activity when the object is constructed, before onCreate runs; all three
     * click handlers and showServiceTitle go through it.
     */
    val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the base class sets up the screen
        DaggerInsuranceHelpComponent.builder()
            .setMainComponent(AppComponentHolder.component)
                .setHelpInsuranceModule(HelpInsuranceScreen(this))
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)
        // binding is assigned only here, so setupToolbar and initListeners must come after this
        // line.
        binding = InsuranceHubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        initListeners()
        trackScreen("Aide" , "Aide/assistance assurance")
    }

    private fun initListeners() {
        binding.carHelpEntryView.setOnClickListener(::launchFirstAction)
        binding.homeHelpEntryView.setOnClickListener(::launchSecondAction)
        binding.keyHelpEntryView.setOnClickListener(::launchThirdAction)
    }

    /**
     * Switches to the main thread because starting an activity touches the UI, while the click
     * handlers start controller work in the background.
     */
    override fun showServiceTitle(servicesCatalog: ServiceEndpoint, tag:String) {
        coroutineSwitcher.runOnMain {
            trackButton(tag)
            startActivity(WebViewActivity.createIntent(this@HelpInsuranceActivity, servicesCatalog))
        }
    }

    /**
     * Takes a View so it fits as an OnClickListener method reference.
     */
    private fun launchFirstAction(view : View){
        coroutineSwitcher.runOnBackground{
            controller.startHelpFlow()
        }
    }

    private fun launchSecondAction(view : View){
        coroutineSwitcher.runOnBackground{
            controller.stopHelpFlow()
        }
    }

    private fun launchThirdAction(view : View){
        coroutineSwitcher.runOnBackground{
            controller.onHelpClicked()
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers need only a context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, HelpInsuranceActivity::class.java)
        }
    }

}
