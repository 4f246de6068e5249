/*
 * Shows a screen that asks the controller to resend a verification code and, on opening, fetches
 * the phone number's name, address and city to display. Dependencies are injected before
 * super.onCreate. Controller calls run on background coroutines, and every view callback switches
 * back to the main thread through the shared switcher. When the code is resent or has expired, it
 * launches a follow-up screen, passes that screen's result code back to its own caller and
 * finishes.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.resendcode

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeController
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeView
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeViewHolder
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber.Af90ScaRequiredAddPhoneNumberConfirmationActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber.StrongAuthenticationMailAddPhoneNumberActivity
import net.norvemex.mescomptes.databinding.ScaRequiredResendCodeBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class Af90ScaRequiredResendCodeActivity : GreenLockedActivity(), MailResendCodeView {

    /**
     * Set by the component's attach call at the start of onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: MailResendCodeController

    private lateinit var binding: ScaRequiredResendCodeBinding
    /**
     * Shared by showCodeResent and showExpiredCode. It is registered in onCreate because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private lateinit var dummyLauncher: ActivityResultLauncher<Intent>

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection comes first so that the controller exists before the click listeners and the
        // background fetch below can use it.
        ResendCodeComponent.builder()
                .setMainDependency(AppComponentHolder.getComponent())
                .setMailResendCodeModule(MailResendCodeViewHolder(this))
                .build()
                .attach(this)

        super.onCreate(savedInstanceState)
        binding = ScaRequiredResendCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarLayout.toolbar)
        binding.cancelButton.setOnClickListener { finish() }
        binding.validateButton.setOnClickListener { coroutineSwitcher.runOnBackground { controller.resendCode() } }
        // Display info
        coroutineSwitcher.runOnBackground { controller.fetchPhoneNumberInfo() }
        // Forwards the follow-up screen's result code unchanged and closes, so this screen's
        // caller gets that screen's outcome directly.
        dummyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode)
            finish()
        }
    }

    override fun showCodeResent() {
        coroutineSwitcher.runOnMain {
            dummyLauncher.launch(Af90ScaRequiredAddPhoneNumberConfirmationActivity.createIntent(this@Af90ScaRequiredResendCodeActivity))
        }
    }

    override fun showExpiredCode() {
        coroutineSwitcher.runOnMain {
            dummyLauncher.launch(StrongAuthenticationMailAddPhoneNumberActivity.newIntent(this@Af90ScaRequiredResendCodeActivity))
        }
    }

    override fun showPhoneNumberInfo(addressDisplayModel: AddPhoneNumberView.AddressDisplayModel) {
        coroutineSwitcher.runOnMain {
            with(binding) {
                phoneNumberNameTextView.setText(addressDisplayModel.name)
                phoneNumberAddressTextView.setText(addressDisplayModel.address)
                phoneNumberCityTextView.setText(addressDisplayModel.city)
            }
        }
    }

    /**
     * Closes without calling setResult here, so the caller sees whatever result was set earlier,
     * RESULT_CANCELED by default.
     */
    override fun showBlockedPhoneNumber() {
        coroutineSwitcher.runOnMain {
            finish()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // The dialog must be shown from the main thread, even though the controller reports
            // errors from background work.
            super.showErrorDialog(errorDisplayModel)
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, Af90ScaRequiredResendCodeActivity::class.java)
    }
}
