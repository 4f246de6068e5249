/*
 * Shows a screen where the user can ask for a code to be resent, and serves as the view that
 * MailResendCodeController reports back to. On creation it builds a component, injects the
 * controller, inflates the layout and asks the controller for phone number details. Controller
 * calls go through contextSwitcher's runOnBackground, and every view callback switches back with
 * runOnMain before touching views or starting screens. Both follow-up screens are started with
 * request code 1000, and their result is passed on to this activity's caller.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.resendcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeViewHolder
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeController
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber.StrongAuthenticationMailAddPhoneNumberActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber.StrongAuthenticationMailAddPhoneNumberConfirmationActivity
import net.norvemex.mescomptes.databinding.StrongAuthenticationMailResendCodeBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class StrongAuthenticationMailResendCodeActivity : GreenActivity(), MailResendCodeView {

    companion object IntentFactory {

        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun createIntent(context: Context) =
            Intent(
                context,
                StrongAuthenticationMailResendCodeActivity::class.java
            )
    }

    /**
     * Shared by every controller call and every view callback below to move work between
     * background and main contexts.
     */
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Set by the inject call at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: MailResendCodeController

    private lateinit var binding: StrongAuthenticationMailResendCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before anything else, and this activity is handed to the module through
        // MailResendCodeViewHolder.
        MailResendCodeComponents.createBuilder()
            .setMainComponent(AppComponentHolder.getComponent())
            .setMailResendCodeModule(MailResendCodeViewHolder(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // Binding must be assigned before any runOnMain callback runs, since those callbacks read
        // it.
        binding = StrongAuthenticationMailResendCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarLayout.toolbar.let {
            setupToolbar(it)
        }
        binding.cancelButton.setOnClickListener { onBackClicked(it) }
        binding.validateButton.setOnClickListener { onResendClicked(it) }

        // Started only after the layout is set, so showPhoneNumberInfo finds binding ready.
        contextSwitcher.runOnBackground {
            controller.fetchPhoneNumberInfo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1000 is the request code used for the add phone number screens started below
        if (requestCode == 1000) {
            // The sub-screen's result code is forwarded unchanged, its data intent is dropped, and
            // this screen closes.
            setResult(resultCode)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Each tap starts another resendCode call on the background context.
     */
    private fun onResendClicked(view: View) {
        contextSwitcher.runOnBackground {
            controller.resendCode()
        }
    }

    /**
     * Opens the confirmation screen for a result under 1000, so onActivityResult closes this
     * screen once it finishes.
     */
    override fun showCodeResent() {
        contextSwitcher.runOnMain {
            val activity = this@StrongAuthenticationMailResendCodeActivity
            activity.startActivityForResult(
                StrongAuthenticationMailAddPhoneNumberConfirmationActivity.createIntent(activity),
                1000
            )
        }
    }

    /**
     * Sends the user to the add phone number screen, also under 1000, so its outcome ends this
     * screen too.
     */
    override fun showExpiredCode() {
        contextSwitcher.runOnMain {
            val activity = this@StrongAuthenticationMailResendCodeActivity
            activity.startActivityForResult(
                StrongAuthenticationMailAddPhoneNumberActivity.newIntent(activity),
                1000
            )
        }
    }

    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    override fun showBlockedPhoneNumber() {
        contextSwitcher.runOnMain {
            finish()
        }
    }

    /**
     * Copies name, address and city into their three text views on the main context.
     */
    override fun showPhoneNumberInfo(addressDisplayModel: AddPhoneNumberView.AddressDisplayModel) {
        contextSwitcher.runOnMain {
            with(binding) {
                phoneNumberNameTextView.text = addressDisplayModel.name
                phoneNumberAddressTextView.text = addressDisplayModel.address
                phoneNumberCityTextView.text = addressDisplayModel.city
            }
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        contextSwitcher.runOnMain {
            // Uses the dialog helper inherited from GreenActivity, called on the main context.
            super.showErrorDialog(errorDisplayModel)
        }
    }
}
