/*
 * Shows an email activation screen in one of two modes chosen by an intent extra. PROFILE is
 * opened with an email and its id and shows a toolbar and a button leading to email editing.
 * INPUT_EMAIL hides the toolbar, and its button returns RESULT_OK. onCreate injects the
 * controller, builds the view for the mode, then starts background work that either activates the
 * email or displays the stored one. The controller answers through the ActivationView methods,
 * which switch to the main thread before touching views. An error shows a dialog, and dismissing
 * it finishes the activity.
 */
package net.norvemex.mescomptes.fiabilisationemail.activation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.fiabilisationemail.activation.ActivationController
import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationGateway
import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.parseHtml
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.exhaustive
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FiabilisationEmailActivationActivityBinding
import net.norvemex.mescomptes.fiabilisationemail.editemail.EditEmailModuleProvider
import net.norvemex.mescomptes.fiabilisationemail.editemail.EmailEditActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class EmailActivationActivity : GreenActivity(), ActivationView {

    /**
     * Each factory sets the mode extra that onCreate branches on, and only the PROFILE intent
     * carries the email and id extras.
     */
    companion object LAUNCHER {
        fun newInputEmailIntent(context: Context): Intent {
            return Intent(context, EmailActivationActivity::class.java)
                .apply { putExtra(PARAM_ACTIVATION_MODE, ActivationMode.INPUT_EMAIL) }
        }

        fun newProfileIntent(context: Context, email: String, emailId: String): Intent {
            return Intent(context, EmailActivationActivity::class.java)
                .apply {
                    putExtra(PARAM_EMAIL, email)
                    putExtra(PARAM_EMAIL_ID, emailId)
                    putExtra(PARAM_ACTIVATION_MODE, ActivationMode.PROFILE)
                }
        }

        private const val PARAM_EMAIL = "PARAM#1234"
        private const val PARAM_EMAIL_ID = "PARAM#1235"
        private const val PARAM_ACTIVATION_MODE = "PARAM#1236"
    }

    /**
     * Set by inject during injectDependencies, so it must not be read before onCreate has run that
     * call.
     */
    lateinit var controller: ActivationGateway

    /**
     * Read lazily, so an INPUT_EMAIL intent without these extras still works, because only the
     * PROFILE branch of the background block reads email and emailId.
     */
    private val emailId: String by lazy { intent.requireStringExtra(PARAM_EMAIL_ID) }
    private val email: String by lazy { intent.requireStringExtra(PARAM_EMAIL) }
    private val activationMode: ActivationMode by lazy {
        intent.requireSerializableExtra(
            PARAM_ACTIVATION_MODE
        )
    }
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    private enum class ActivationMode {
        PROFILE,
        INPUT_EMAIL,
    }

    private lateinit var binding: FiabilisationEmailActivationActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so controller is set before the background block below calls it.
        injectDependencies()

        super.onCreate(savedInstanceState)
        binding = FiabilisationEmailActivationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        when (activationMode) {
            ActivationMode.PROFILE -> setupProfile()
            ActivationMode.INPUT_EMAIL -> setupInputEmail()
        }.exhaustive
        // The results come back through showEmailAddress or showError, not through a return value
        // here.
        lifecycleSwitcher.runOnBackground {
            when (activationMode) {
                ActivationMode.PROFILE -> controller.activateEmail(email, emailId)
                ActivationMode.INPUT_EMAIL -> controller.displayStoredEmail()
            }.exhaustive
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Parametres", "Parametres/adresse email/enregistrement")
    }

    override fun showEmailAddress(addressEmail: String) {
        // Hops to the main thread because this callback can be reached from the background work
        // started in onCreate.
        lifecycleSwitcher.runOnMain {
            binding.fiabilisationEmailContentTextView.text =
                getString(R.string.fiabilisation_email_activation_content, addressEmail).parseHtml()
        }
    }

    override fun showError() {
        lifecycleSwitcher.runOnMain { showDialog() }
    }

    /**
     * Fetches the email-edit module from the app scope manager, builds the activation flow around
     * a new ActivationController with this activity as its view, and injects this activity, which
     * fills controller.
     */
    private fun injectDependencies() {
        AppComponentHolder.component.scopeManager
            .get(EditEmailModuleProvider::class.java)
            .createEmailActivationFlow(ActivationController(this))
            .inject(this)
    }

    private fun setupProfile() {
        val toolbar = binding.toolbarLayout.toolbar
        setupToolbar(toolbar)
        title = getString(R.string.profile_and_parameters_adresse_email_label)
        binding.fiabilisationEmailTitleTextView.text =
            getString(R.string.fiabilisation_email_code_activation_title)
        binding.renseignerCodeButton.setOnClickListener { openEmailEdit() }
    }

    private fun openEmailEdit() {
        startActivity(EmailEditActivity.createIntent(this, true))
    }

    private fun setupInputEmail() {
        val hiddenVisibility = View.GONE
        binding.toolbarLayout.root.visibility = hiddenVisibility
        binding.fiabilisationEmailTitleTextView.text =
            getString(R.string.fiabilisation_email_activation_title)
        // The button only reports RESULT_OK to the caller and closes; no controller call is made
        // in this mode.
        binding.renseignerCodeButton.setOnClickListener { finishWithSuccess() }
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Every dialog dismissed through this override also finishes the activity, so closing the
     * error dialog ends the screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }
}
