/*
 * Lets the user add or change the account email, prefilled from the string extra set by newIntent.
 * A changed, well-formed address goes to the injected controller. The controller answers through
 * the EmailEditView callbacks, which show an error or open the success screen.
 */
package net.norvemex.mescomptes.profile.info.email

import android.content.Context
import android.os.Bundle
import android.view.View
import app.common.base.BaseActivity
import app.common.base.di.MainDependencies
import bank.modules.profile.email.adapters.presentation.EmailEditController
import bank.modules.profile.email.adapters.presentation.EmailEditView
import bank.modules.ui.extensions.onTextChanged
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_profile_info_edit_email_activity.*
import net.norvemex.mescomptes.R
import org.jetbrains.anko.internals.AnkoInternals

class ProfileInfoEditEmailActivity : BaseActivity(), EmailEditView {

    private var editMode = false
    /**
     * Read once on first use; an empty value means there is no email yet, which puts the screen in
     * add mode below.
     */
    private val userEmail by lazy { intent.getStringExtra(EXTRA_USER_EMAIL) }

    @Inject
    lateinit var controller : EmailEditController

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.lifecycleSwitcher(this)

    companion object {

        private const val EXTRA_USER_EMAIL = "EXTRA_USER_EMAIL"

        @JvmStatic
        fun newIntent(
                context: Context,
                consultationMode : String) = AnkoInternals.createIntent(context, ProfileInfoEditEmailActivity::class.java, arrayOf(
                EXTRA_USER_EMAIL to consultationMode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is set before base setup or any
        // click listener can reach it.
        MainDependencies.instance.appComponent.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_info_edit_email_activity)

        setSupportActionBar(toolbar)
        title = if (userEmail.isEmpty()) getString(R.string.add_email_title) else getString(net.norvemex.mescomptes.R.string.edit_email_title)

        // A non-empty email sets editMode, which is later passed to the success screen, and hides
        // the introductory title.
        if (userEmail.isNotEmpty()) {
            editMode = true
            infoTitleTextView.visibility = View.GONE
        }

        editMailEditText.setText(userEmail)

        cancelButton.setOnClickListener { finish() }

        validateButton.setOnClickListener {
            // Submitting the prefilled text unchanged ends the screen with a message and never
            // calls the controller.
            if (userEmail == editMailEditText.text.toString()) {
                displayMessageAndFinish(getString(net.norvemex.mescomptes.R.string.mail_is_unchanged))
            } else {
                controller.updateUserEmail(editMailEditText.text.toString())
            }

        }

        // Registered after setText, so the prefilled email does not trigger it. On each later edit
        // the button is enabled only while the whole text matches the EMAIL_ADDRESS pattern.
        editMailEditText.onTextChanged {
            validateButton.isEnabled = android.util.Patterns.EMAIL_ADDRESS
                    .matcher(editMailEditText.text.toString())
                    .matches()
        }
    }

    override fun displayGeneralError() {
        // Controller callbacks go through the lifecycle switcher, so their UI work runs on the
        // main context.
        coroutineSwitcher.launchOnMain {
            super.displayGeneralError()
        }
    }

    override fun successConfirmation() {
        coroutineSwitcher.launchOnMain {
            // editMode tells the success screen which message to show, and finish removes this
            // screen from the back stack.
            startActivity(ProfileInfoEditEmailSuccessActivity.newIntent(
                    this@ProfileInfoEditEmailActivity,
                    editMode
            ))
            finish()
        }
    }
}
