/*
 * Drives the SMS one-time-code step of a strong authentication on a view flipper that shows a form
 * (child 0), an error panel (child 1) or a loader (child 2). The activity injects itself into an
 * OtpDeepLinkHandler through a module built around an SmsOtpViewHolder. It then passes each
 * incoming link string to that handler on a background coroutine. The handler answers through the
 * SmsOtpView callbacks, and each callback switches to the main thread before it touches views or
 * finishes. Leaving through the close button, back, a help cancel or an error panel also asks the
 * handler to cancel.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import fr.lorveto.authentication.rpim.af90.sca.SmsOtpViewHolder
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.OtpDeepLinkHandler
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.SmsOtpView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.af90.Af90ModuleProvider
import net.norvemex.mescomptes.authentication.prehome.better.af90.OtpHelpLinkBinder
import net.norvemex.mescomptes.databinding.Af90ScaOtpSmsBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class Af90ScaOtpSmsActivity : GreenLockedActivity(), SmsOtpView {

    /**
     * Set by the accept call at the top of onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var scaController: OtpDeepLinkHandler

    /**
     * Registered from initScreen during onCreate, because Activity Result callers must be
     * registered before the activity is started.
     */
    private lateinit var helpLauncher: ActivityResultLauncher<Intent>
    /**
     * Built at construction so that it is bound to this activity's lifecycle: background calls go
     * to the controller and main calls update the UI.
     */
    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var binding: Af90ScaOtpSmsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else in onCreate, so scaController is ready for the
        // deep-link handling further down.
        AppComponentHolder.component.scopeManager
            .get(Af90ModuleProvider::class.java)
            .provideSmsOtpModule(SmsOtpViewHolder(this))
            .accept(this)

        super.onCreate(savedInstanceState)

        // The binding must exist before initScreen, which reads and writes its views.
        binding = Af90ScaOtpSmsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initScreen()
        // A deep link that creates this screen is handled here, as onNewIntent only sees later links
        intent.getStringExtra("param#3901")?.let {
            coroutineSwitcher.runOnBackground { scaController.handleOtpLink(it) }
        }
        trackScreen("DSP2", "Connexion/identification/dsp2/otp sms")
    }

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP from newDeepLinkIntent, a link that arrives while this screen
     * is on top is delivered here instead of creating a second instance. The extra is read from
     * the new intent, not from getIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent.getStringExtra("param#3901")?.let {
            // Show the loader while the controller handles the link
            binding.otpSmsViewFlipper.displayedChild = 2
            coroutineSwitcher.runOnBackground { scaController.handleOtpLink(it) }
        }
    }

    /**
     * Up is shown as a close icon and cancels the whole step, then the default handling still
     * runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            launchCancelSca()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The screen starts on the loader and switches to the form only when a phone extra is present.
     * A launch from newDeepLinkIntent has no phone, so it stays on the loader until the controller
     * calls back.
     */
    private fun initScreen() {
        setupListeners()
        // loader
        binding.otpSmsViewFlipper.displayedChild = 2
        // Get the arguments from the provided intent
        intent.extras?.let {
            // A phone number in the extras means the form can be shown right away
            it.getString("param#3900")?.let { phone ->
                binding.af90SmsLayout.phoneNumberTextView.text = getString(R.string.af90_otp_sms_details_phone_number, phone)
                // form
                binding.otpSmsViewFlipper.displayedChild = 0
                return@let
            }
        }
        val toolbar = binding.otpAf90SmsToolbarLayout.toolbar
        setupToolbar(toolbar)
        supportActionBar?.run {
            title = getString(R.string.af90_otp_sms_toolbar_title)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
        // Help results are routed to onHelpResult; see that method for the codes.
        helpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onHelpResult(it)
        }
    }

    private fun setupListeners() {
        OtpHelpLinkBinder.setupContactHelpText(
            this,
            binding.af90SmsErrorLayout.contactTextView,
            { trackScreen("DSP2", "Connexion/identification/dsp2/popin contact") },
            { trackButton("OTP - contact") }
        )
        binding.af90SmsLayout.needHelpTextView.setOnClickListener { onHelpClick(it) }
    }

    private fun onHelpClick(view: View) {
        trackButton("OTP - aide")
        helpLauncher.launch(Af90ScaOtpSmsHelpActivity.createIntent(this))
    }

    /**
     * Code 123 cancels through the controller and returns 444, while 321 returns 555 without
     * calling cancel. Any other code, such as a plain back from help, leaves this screen
     * unchanged.
     */
    private fun onHelpResult(result: ActivityResult) {
        when (result.resultCode) {
            // The help screen asked to cancel the SCA
            123 -> {
                coroutineSwitcher.runOnBackground { scaController.cancel() }
                setResult(444)
                finish()
            }
            // The help screen asked to cancel the operation
            321 -> {
                setResult(555)
                finish()
            }
        }
    }

    /**
     * RESULT_OK is set before finish, so the caller sees success.
     */
    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showGenericError() {
        coroutineSwitcher.runOnMain {
            showErrorDialog(ErrorDisplayModel(getString(R.string.generic_error)))
        }
    }

    override fun showExpired() {
        coroutineSwitcher.runOnMain {
            displaySmsOtpError(
                title = getString(R.string.af90_otp_sms_expired_code_error_title),
                message = getString(R.string.af90_otp_sms_expired_code_error_message)
            )
        }
    }

    override fun showLocked() {
        coroutineSwitcher.runOnMain {
            displaySmsOtpError(
                title = getString(R.string.af90_otp_sms_wrong_code_max_reached_error_title),
                message = getString(R.string.af90_otp_sms_wrong_code_max_reached_error_message)
            )
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it; only OK returns the user to the form
     * to try again.
     */
    override fun showRemainingAttempts(message: String) {
        coroutineSwitcher.runOnMain {
            AlertDialog
                .Builder(this@Af90ScaOtpSmsActivity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // form
                    binding.otpSmsViewFlipper.displayedChild = 0
                }
                .show()
        }
    }

    override fun showInvalidOtp() {
        coroutineSwitcher.runOnMain {
            displaySmsOtpError(
                title = getString(R.string.af90_otp_sms_general_error_title),
                message = getString(R.string.af90_otp_sms_general_error_message)
            )
        }
    }

    /**
     * An error panel ends the attempt: the controller is cancelled, but the activity stays open on
     * the panel with the contact link wired in setupListeners.
     */
    private fun displaySmsOtpError(title: String, message: String) {
        // error
        binding.otpSmsViewFlipper.displayedChild = 1
        with(binding.af90SmsErrorLayout) {
            titleTextView.text = title
            messageTextView.text = message
        }
        coroutineSwitcher.runOnBackground { scaController.cancel() }
        trackScreen("DSP2", "Connexion/identification/dsp2/otp sms/erreur")
    }

    /**
     * Back goes through the same cancel path as the close button, so the caller always gets
     * RESULT_CANCELED here.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        launchCancelSca()
    }

    /**
     * setResult comes before finish so that the caller receives RESULT_CANCELED; the controller
     * cancel runs separately on the background context.
     */
    private fun launchCancelSca() {
        coroutineSwitcher.runOnBackground { scaController.cancel() }
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * This is the normal entry: the phone number extra makes initScreen open directly on the
         * form.
         */
        fun newIntent(context: Context, anonymizedPhoneNumber: String): Intent = Intent(context, Af90ScaOtpSmsActivity::class.java).apply {
            putExtra("param#3900", anonymizedPhoneNumber)
        }

        /**
         * CLEAR_TOP together with SINGLE_TOP reuses an instance already in the task instead of
         * stacking a new one. A null credentialUri is stored as null and then skipped by the let
         * checks in onCreate and onNewIntent.
         */
        fun newDeepLinkIntent(context: Context, credentialUri: String?): Intent = Intent(context, Af90ScaOtpSmsActivity::class.java)
            .putExtra("param#3901", credentialUri)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
