/*
 * Shows a settings screen with one switch that turns automatic categorisation of operations on or
 * off, driven by an injected controller. On start the screen flips to the progress bar and asks
 * the controller, on a background thread, to check the client's information. The controller
 * answers through the view callbacks, each of which moves back to the main thread and flips the
 * screen to its content. Whenever the code sets the switch, it first removes the switch listener,
 * so only user toggles reach updatePfmActivation.
 */
package net.norvemex.mescomptes.profile.pfmAutoCateg

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import fr.lorveto.profile.pfmcategorisation.PfmCategorisationScreen
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationActions
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ProfilePfmAutoCategBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.categorisationdata.CategorisationDataOffersActivity

class ProfilePfmAutoCategActivity : GreenActivity(), PfmCategorisationView {

    /**
     * Must be assigned before getPfmStatus runs in onCreate, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var controller: PfmCategorisationActions

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var binding: ProfilePfmAutoCategBinding

    /**
     * Lazy because binding only exists after inflation in onCreate; this is the progress bar's
     * index, which showPage(true) displays while a controller call is pending.
     */
    private val enabledChildIndex by lazy {
        binding.viewFlipper.indexOfChild(binding.loadingProgressBar)
    }

    private val disabledChildIndex by lazy {
        binding.viewFlipper.indexOfChild(binding.contentScrollView)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ProfilePfmAutoCategActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any use of controller below.
        PfmAutoCategComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .pfmCategorisationScreen(PfmCategorisationScreen(this))
            .build()
            .attachTo(this)
        super.onCreate(savedInstanceState)
        binding = ProfilePfmAutoCategBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        getPfmStatus()
        initPdfListeners()
        binding.descriptionTextView.setOnClickListener {
            controller.openLegalNotice()
        }
    }

    /**
     * A null url opens nothing; both callbacks given to the viewer do nothing.
     */
    override fun openLegalNotice(url: Uri?) {
        url?.let {
            PdfUtils.openPdfInViewer(
                it.toString(),
                this,
                R.string.legal_notice_no_pdf_reader,
                {},
                {},
            )
        }
    }

    private fun getPfmStatus() {
        showPage(true)
        coroutineSwitcher.runOnBackground {
            controller.checkClientInfos()
        }
    }

    /**
     * true shows the progress bar, false shows the scrollable content.
     */
    private fun showPage(show: Boolean) {
        binding.viewFlipper.displayedChild = if (show) {
            enabledChildIndex
        } else {
            disabledChildIndex
        }
    }

    private fun updatePfmStatus(enable: Boolean) {
        showPage(true)
        coroutineSwitcher.runOnBackground {
            controller.updatePfmActivation(enable)
        }
    }

    override fun showPfmDeactivated() {
        coroutineSwitcher.runOnMain {
            showPage(false)
            // The switch already holds the user's new choice here, since the listener fires after
            // it changes, so that state picks the tracking key.
            val status = if (binding.switchCompat.isChecked) "Activation.classement" else "Desactivation.classement"
            trackButton("Modification classement operation", mapOf(status to "1"))
        }
    }

    override fun setPfmActivated(isActivated: Boolean) {
        coroutineSwitcher.runOnMain {
            showPage(false)
            // The listener is removed while the state is set, so this change from code does not
            // call updatePfmStatus and send another request.
            binding.switchCompat.setOnCheckedChangeListener(null)
            binding.switchCompat.isChecked = isActivated
            bindSwitchListener()
            // The screen is tracked each time the controller reports the activation state.
            trackScreen("Parametres", "Parametres/classement des operations")
        }
    }

    override fun showNoClientInfo() {
        coroutineSwitcher.runOnMain {
            displayGeneralError()
        }
    }

    override fun showPfmActivated() {
        coroutineSwitcher.runOnMain {
            displayGeneralError()
            binding.switchCompat.setOnCheckedChangeListener(null)
            // Inverts the switch with the listener removed, undoing the last toggle without a new
            // request.
            binding.switchCompat.isChecked = binding.switchCompat.isChecked.not()
            bindSwitchListener()
        }
    }

    /**
     * Shows the dialog and flips to the content, so the progress bar does not stay on screen after
     * an error.
     */
    fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            super.showDialog()
            showPage(false)
        }
    }

    private fun initPdfListeners() {

        binding.textDescriptionSecond.setOnClickListener {
            coroutineSwitcher.runOnBackground {
                startActivity(CategorisationDataOffersActivity.createIntent(this@ProfilePfmAutoCategActivity))
            }
        }
    }

    /**
     * Each user toggle shows the progress bar and sends the new state to the controller.
     */
    private fun bindSwitchListener() {
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            updatePfmStatus(isChecked)
        }
    }
}
