/*
 * Runs the start of a strong-authentication step. On creation it hands itself to a module, hides
 * its layout and asks the injected controller, on a background context, to handle the digital key.
 * The controller answers through the InitView callbacks. Each callback either fills the error page
 * of a view flipper or launches a follow-up screen through one of four result launchers, with view
 * work posted to the main context. Results from those screens do one of three things: restart the
 * controller with start() on code 555, open a phone-number screen after an ANR mail status check,
 * or go back to the caller through setResult and finish.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.init

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.anr.presentation.AnrMailStatusViewModel
import fr.lorveto.anr.presentation.AnrMailStatusUiState
import fr.lorveto.authentication.rpim.af90.init.Af90InitFactory
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitController
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitView
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.CancelSmsOtpHandler
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.af90.Af90ModuleProvider
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassLocalActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassLocalPopInActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassRemoteActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber.Af90ScaRequiredAddPhoneNumberActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber.Af90ScaRequiredConfirmPhoneNumberActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.Af90ScaOtpSmsActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.Af90ScaOtpSmsUnavailableActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.StrongAuthenticationPhoneNumberNewActivity
import net.norvemex.mescomptes.databinding.Af90ScaInitBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.phonenumber.anrv2.blockedwhenupdated.AnrStatusBlockedWhenUpdated

class Af90ScaInitActivity : BaseActivity(), InitView {

    companion object {
        fun createIntent(context: Context) = Intent(context, Af90ScaInitActivity::class.java)
    }

    @Inject
    lateinit var controller: InitController

    @Inject
    lateinit var cancelScaController: CancelSmsOtpHandler

    @Inject
    lateinit var anrMailStatusViewModel: AnrMailStatusViewModel

    /**
     * Every callback uses this to send controller and cancel calls to a background context and
     * view changes to the main one.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var binding: Af90ScaInitBinding
    private lateinit var keypassLauncher: ActivityResultLauncher<Intent>
    private lateinit var smsOtpLauncher: ActivityResultLauncher<Intent>
    private lateinit var smsOtpUnavailableLauncher: ActivityResultLauncher<Intent>
    private lateinit var changeOrValidateNumberLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the collector started by redirectToAnrMail, so that a later call can cancel it before
     * starting another.
     */
    private var anrMailStatusJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate. Everything below reads the lateinit @Inject fields,
        // which throw if they are still unset.
        AppComponentHolder.component.scopeManager
            .get(Af90ModuleProvider::class.java)
            .provideInitModule(Af90InitFactory(this))
            .onInit(this)
        super.onCreate(savedInstanceState)
        binding = Af90ScaInitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launchers are created here and not when a callback first needs them.
        initLaunchers()
        setupToolbar(binding.toolbarLayout.toolbar)
        supportActionBar?.title = getString(R.string.af90_otp_sms_toolbar_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        // The layout stays hidden until the controller answers. Every callback except
        // showDigitalKeyTransaction makes it visible again.
        binding.root.visibility = View.GONE
        // Child 0 is the page the error callbacks fill in. Starting on child 1 keeps it out of
        // view until showMaxSendReached or showFailure switches back.
        binding.viewFlipper.displayedChild = 1
        lifecycleSwitcher.runOnBackground {
            controller.handleDigitalKey()
        }
    }

    /**
     * Back always ends with RESULT_CANCELED, whichever page or child screen state is current.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The cancel and the redirect are posted to different contexts, so nothing orders the cancel
     * before the phone-number screen opens.
     */
    override fun showNoAf90Means() {
        lifecycleSwitcher.runOnBackground {
            cancelScaController.cancel()
        }
        lifecycleSwitcher.runOnMain {
            binding.root.visibility = View.VISIBLE
            redirectToAnrMail(Af90ScaRequiredConfirmPhoneNumberActivity.newIntent(this@Af90ScaInitActivity))
        }
    }

    /**
     * This callback is the only one that wires contactTextView. A listener set here stays on the
     * view if showFailure later reuses the same error page.
     */
    override fun showMaxSendReached() {
        lifecycleSwitcher.runOnBackground {
            cancelScaController.cancel()
        }
        lifecycleSwitcher.runOnMain {
            binding.root.visibility = View.VISIBLE
            binding.errorLayout.titleTextView.text = getString(R.string.af90_otp_sms_wrong_code_max_reached_error_title)
            binding.errorLayout.messageTextView.text = getString(R.string.af90_otp_sms_wrong_code_max_reached_error_message)
            binding.errorLayout.contactTextView.setOnClickListener { showContactUsPopup() }
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * The launched screen's result is handled by onKeypassResult, like the other keypass screens.
     */
    override fun showActivateOnOtherDevice() {
        lifecycleSwitcher.runOnMain {
            binding.root.visibility = View.VISIBLE
            keypassLauncher.launch(Af90KeyPassRemoteActivity.newIntent(this@Af90ScaInitActivity))
        }
    }

    override fun showSmsNotAvailable() {
        lifecycleSwitcher.runOnMain {
            smsOtpUnavailableLauncher.launch(Af90ScaOtpSmsUnavailableActivity.createIntent(this@Af90ScaInitActivity))
            binding.root.visibility = View.VISIBLE
        }
    }

    /**
     * The layout stays hidden and the window background is made transparent, and the launch has no
     * animation. The pop-in therefore appears over the caller without this activity showing.
     */
    override fun showDigitalKeyTransaction(transactionId: String) {
        lifecycleSwitcher.runOnMain {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            keypassLauncher.launch(Af90KeyPassLocalPopInActivity.createIntent(this@Af90ScaInitActivity, transactionId)
                .apply { flags = Intent.FLAG_ACTIVITY_NO_ANIMATION })
        }
    }

    /**
     * This SMS transaction still goes through keypassLauncher, so code 555 restarts the controller
     * and any other code is forwarded to the caller.
     */
    override fun showSmsTransaction(transactionId: String) {
        lifecycleSwitcher.runOnMain {
            binding.root.visibility = View.VISIBLE
            keypassLauncher.launch(Af90KeyPassLocalActivity.createIntent(this@Af90ScaInitActivity, transactionId))
        }
    }

    /**
     * The phone number is only passed on to the OTP screen. Its result comes back to
     * onSmsOtpResult.
     */
    override fun showSmsCodeSent(phoneNumber: String) {
        lifecycleSwitcher.runOnMain {
            smsOtpLauncher.launch(Af90ScaOtpSmsActivity.newIntent(this@Af90ScaInitActivity, phoneNumber))
            binding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike showMaxSendReached, no contact listener is set here and no SMS OTP cancel is
     * requested.
     */
    override fun showFailure() {
        lifecycleSwitcher.runOnMain {
            binding.root.visibility = View.VISIBLE
            binding.errorLayout.titleTextView.text = getString(R.string.af90_otp_sms_general_error_title)
            binding.errorLayout.messageTextView.text = getString(R.string.af90_otp_sms_general_error_message)
            binding.viewFlipper.displayedChild = 0
        }
    }

    //region local functions
    private fun onKeypassResult(result: ActivityResult) {
        // Result code 555 restarts the initialisation through the controller
        if (result.resultCode == 555) {
            lifecycleSwitcher.runOnBackground { controller.start() }
        } else {
            // Any other code, including RESULT_OK and RESULT_CANCELED, is passed to the caller
            // unchanged.
            setResult(result.resultCode)
            finish()
        }
    }

    private fun onSmsOtpResult(result: ActivityResult) {
        // For example, 444 leads to the add-phone-number screen after the ANR mail check, 555
        // reruns controller.start(), and RESULT_OK is forwarded as is.
        when (result.resultCode) {
            444 -> {
                redirectToAnrMail(Af90ScaRequiredAddPhoneNumberActivity.createIntent(this))
            }
            555 -> {
                lifecycleSwitcher.runOnBackground { controller.start() }
            }
            else -> {
                setResult(result.resultCode)
                finish()
            }
        }
    }

    /**
     * Here codes other than 444 and 555 become RESULT_CANCELED. A RESULT_OK from the unavailable
     * screen is therefore not passed on.
     */
    private fun onSmsOtpUnavailableResult(result: ActivityResult) {
        when (result.resultCode) {
            444 -> {
                redirectToAnrMail(Af90ScaRequiredAddPhoneNumberActivity.createIntent(this))
            }
            555 -> {
                lifecycleSwitcher.runOnBackground { controller.start() }
            }
            else -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * The result code of the phone-number screens is ignored. This activity always ends as
     * cancelled after them.
     */
    private fun onChangeNumberResult(result: ActivityResult) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun initLaunchers() {
        keypassLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onKeypassResult(it)
        }
        smsOtpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSmsOtpResult(it)
        }
        smsOtpUnavailableLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSmsOtpUnavailableResult(it)
        }
        changeOrValidateNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onChangeNumberResult(it)
        }
    }

    private fun redirectToAnrMail(strongAuthIntent: Intent) {
        // The status load is requested before the collector starts. The states it produces reach
        // the collector below.
        anrMailStatusViewModel.loadAnrMailStatus()
        // The collection runs for as long as lifecycleScope is alive. Every new state emitted
        // while this activity lives can launch a screen again, and each call to this method replaces
        // the previous collector.
        anrMailStatusJob?.cancel()
        anrMailStatusJob = lifecycleScope.launch {
            anrMailStatusViewModel.uiState.collect { uiState ->
                when (uiState) {
                    // NotEligible opens the intent passed in, which is the confirm or the add
                    // screen. AnrMailV2 replaces that intent with the new-phone-number screen.
                    // Both results end in onChangeNumberResult.
                    AnrMailStatusUiState.NotEligibleUiState -> changeOrValidateNumberLauncher.launch(strongAuthIntent)
                    is AnrMailStatusUiState.AnrMailV2UiState -> changeOrValidateNumberLauncher.launch(StrongAuthenticationPhoneNumberNewActivity.createIntent(this@Af90ScaInitActivity))
                    AnrMailStatusUiState.BlockedUiState -> AnrStatusBlockedWhenUpdated.showDialog(this@Af90ScaInitActivity)
                    // finish without setResult leaves the default result, RESULT_CANCELED. Blocked
                    // only shows a dialog and keeps this activity open. Any other state is
                    // ignored.
                    AnrMailStatusUiState.ErrorUiState -> finish()
                    else -> Unit
                }
            }
        }
    }

    private fun showContactUsPopup() {
        // The negative button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.af90_otp_contact_us_popup_title)
            .setMessage(R.string.af90_otp_contact_us_popup_message)
            .setPositiveButton(R.string.af90_otp_contact_us_call) { dialog, which -> callOtpNumber(dialog, which) }
            .setNegativeButton(R.string.af90_otp_cancel, null)
            .show()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, and the user still places the call.
     * Unlike ACTION_CALL, it needs no CALL_PHONE permission.
     */
    private fun callOtpNumber(dialog: DialogInterface, which: Int) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // The number comes from a string resource and is added after the tel: scheme without
        // further encoding.
        callIntent.data = Uri.parse("tel:${getString(R.string.af90_otp_popup_number)}")
        startActivity(callIntent)
    }
    //endregion
}
