/*
 * Shows the confirmation screen after an e-mail address is activated. onCreate pulls an
 * activation-confirmation flow from the edit-email module, with the activity wrapped as the
 * ConfirmationView, and that flow injects the controller and review prompt. onStart then runs
 * controller.confirm() through a lifecycle-bound coroutine switcher. showMessage records the
 * solicitation setting as an analytics parameter and tracks the screen. Both the terminate button
 * and Back leave through openProfileAndParameters.
 */
package net.norvemex.mescomptes.fiabilisationemail.activationconfirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.lorveto.appreview.ReviewPrompt
import fr.lorveto.fiabilisationemail.confirmation.ConfirmationViewHolder
import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationController
import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.FiabilisationEmailActivationConfirmationBinding
import net.norvemex.mescomptes.fiabilisationemail.editemail.EditEmailModuleProvider
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Screen confirming the activation of the e-mail address.
 */
class EmailActivationConfirmationActivity : GreenActivity(), ConfirmationView {

    lateinit var controller: ConfirmationController

    lateinit var appReviewWrapper: ReviewPrompt

    private lateinit var binding: FiabilisationEmailActivationConfirmationBinding

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun showMessage(emailSolicitationEnabledValue: String) {
        analyticsWrapper.addParam("Email.offres", emailSolicitationEnabledValue)
        trackScreen(
            "Parametres",
            "Parametres/adresse email/confirmation"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any use of the lateinit fields. Reading
        // controller or appReviewWrapper before this point would throw
        // UninitializedPropertyAccessException.
        AppComponentHolder.getComponent().scopeManager
            .get(EditEmailModuleProvider::class.java)
            .createActivationConfirmationFlow(ConfirmationViewHolder(this))
            .inject(this)
        super.onCreate(savedInstanceState)

        // Bind View using view binding
        binding = FiabilisationEmailActivationConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.terminateButton.setOnClickListener {
            openProfileAndParameters()
        }

        // The review prompt is launched on every onCreate, including when the activity is
        // recreated after a configuration change.
        appReviewWrapper.launch(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs the confirmation within the activity's lifecycle-bound coroutine context
        coroutineContextSwitcher.runOnBackground {
            // This runs on every onStart, so confirm() runs again each time the screen becomes
            // visible, not only the first time.
            controller.confirm()
        }
    }

    override fun onBackPressed() {
        // super is not called, so Back never simply finishes this screen; it always starts the
        // home screen on the profile and parameters item.
        openProfileAndParameters()
    }

    fun openProfileAndParameters(){
        AppComponentHolder.getComponent().scopeManager
            .get(EditEmailModuleProvider::class.java)
        startActivity(
            loginFactory.getHomeIntentForItem(
                context = this,
                item = DrawerMenuItem.PROFILE_AND_PARAMETER,
                extraBundle = null
            )
        )
    }

    companion object {

        /**
         * Factory method to create an [Intent] to start [EmailActivationConfirmationActivity]
         *
         * @param context The context used to create the [Intent]
         */
        fun createIntent(context: Context): Intent {
            // The intent carries no extras; the screen needs none.
            return Intent(context, EmailActivationConfirmationActivity::class.java)
        }
    }
}
