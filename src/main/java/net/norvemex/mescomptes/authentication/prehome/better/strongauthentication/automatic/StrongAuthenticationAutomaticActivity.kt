/*
 * Runs the automatic SMS one-time-code step of strong authentication. onCreate builds the
 * injection component, shows the layout, starts the SMS Retriever with a broadcast receiver and
 * asks the presenter on a background context to send the code. A retrieved SMS goes from the
 * receiver to the extractor in the background. Presenter callbacks come back through the view
 * methods, which switch to the main thread to update the layout, open the error or mail screen, or
 * finish. Results from the manual, help, error and mail screens are mapped in onActivityResult to
 * this activity's own result.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import fr.lorveto.authentication.infrastructure.strongauthentication.init.otp.OtpPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.init.otp.OtpView
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpCodeExtractor
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpRetryView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.underlineText

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.error.StrongAuthenticationOtpErrorActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help.StrongAuthenticationOtpSmsHelpActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.StrongAuthenticationMailActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual.StrongAuthenticationManualActivity
import net.norvemex.mescomptes.databinding.StrongAuthentication90jOtpSmsAutomaticInputBinding
import net.norvemex.mescomptes.main.AppComponentHolder

import kotlin.jvm.JvmStatic

import timber.log.Timber

class StrongAuthenticationAutomaticActivity : GreenActivity(), OtpView, OtpRetryView {

    // Receives the SMS Retriever broadcast and passes the SMS text on for code extraction
    inner class OtpBroadcastReceiver : BroadcastReceiver() {

        /**
         * Extraction only starts for SMS_RETRIEVED_ACTION with extras and a SUCCESS status. Any
         * other status is only logged, and a broadcast without extras is dropped silently.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    val smsRetrieverStatus = extras[SmsRetriever.EXTRA_STATUS] as Status
                    if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                        lifecycleContextSwitcher.runOnBackground {
                            val smsMessage = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                            validationController.extractCodeFromSms(smsMessage)
                        }
                    } else {
                        Timber.w("Error while waiting for sms otp")
                    }
                }
            }
        }
    }

    /**
     * Set through the injected setter during onCreate, before the code request that uses it.
     */
    @set:Inject
    internal lateinit var initController: OtpPresenter

    @set:Inject
    internal lateinit var validationController: OtpCodeExtractor

    private lateinit var binding: StrongAuthentication90jOtpSmsAutomaticInputBinding

    /**
     * Inner class, so it can reach the activity's validationController and
     * lifecycleContextSwitcher.
     */
    private val otpBroadcastReceiver = OtpBroadcastReceiver()

    private val lifecycleContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * The retriever is started before the receiver is registered. Registering with SEND_PERMISSION
     * means only senders holding that permission can deliver to this receiver.
     */
    private fun registerSmsReceiver() {
        SmsRetriever.getClient(this).startSmsRetriever()
        registerReceiver(otpBroadcastReceiver, IntentFilter().also {
            it.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun configureView() {
        // Child 1 is the starting page; showSmsMessage switches to child 0 once instructions
        // arrive.
        binding.pageViewFlipper.displayedChild = 1

        binding.otpSMSManualTextView.also {
            it.underlineText()
            it.setOnClickListener {
                trackButton("OTP - renseigner code manuellement")
                startActivityForResult(StrongAuthenticationManualActivity.createIntent(this), 665)
            }
        }

        binding.otpSMSHelpTextView.also {
            it.underlineText()
            it.setOnClickListener {
                trackButton("OTP - aide")
                startActivityForResult(StrongAuthenticationOtpSmsHelpActivity.createIntent(this), 668)
            }
        }
    }

    private fun setResultAndFinish(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * For 665 (manual entry) and 668 (help), 9273 asks the presenter to cancel in the background
     * and keeps this screen open. For example, RESULT_OK from manual entry finishes this activity
     * with RESULT_OK, while RESULT_OK from help finishes it with RESULT_CANCELED. Result codes not
     * listed for 665 or 668 match no branch and are ignored. 666 (error screen) finishes only on
     * RESULT_CANCELED, and 669 (mail) passes its result code straight through.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 665) {
            when (resultCode) {
                9273 -> lifecycleContextSwitcher.runOnBackground { initController.onCancel() }
                667 -> setResultAndFinish(Activity.RESULT_CANCELED)
                2038 -> setResultAndFinish(Activity.RESULT_CANCELED)
                Activity.RESULT_CANCELED -> super.onActivityResult(requestCode, resultCode, data)
                Activity.RESULT_OK -> setResultAndFinish(resultCode)
            }
        } else if (requestCode == 668) {
            when (resultCode) {
                9273 -> lifecycleContextSwitcher.runOnBackground { initController.onCancel() }
                2038 -> setResultAndFinish(Activity.RESULT_CANCELED)
                Activity.RESULT_CANCELED -> super.onActivityResult(requestCode, resultCode, data)
                Activity.RESULT_OK -> setResultAndFinish(Activity.RESULT_CANCELED)
            }
        } else if (requestCode == 666 && resultCode == Activity.RESULT_CANCELED) {
            setResultAndFinish(resultCode)
        } else if (requestCode == 669) {
            setResultAndFinish(resultCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and given this activity before super.onCreate, so the lateinit
        // controllers are set before any later step uses them. The activity is passed twice
        // because it implements both OtpView and OtpRetryView.
        StrongAuthenticationAutomaticComponent.builder()
            .setMainModule(AppComponentHolder.component)
            .setParentComponent(
                StrongAuthenticationAutomaticViews(
                    this,
                    this
                )
            )
            .build()
            .onAutomaticAuthenticationRequested(this)

        super.onCreate(savedInstanceState)

        binding = StrongAuthentication90jOtpSmsAutomaticInputBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        configureView()

        // The receiver is in place before onSendCode runs below, so the SMS cannot arrive before
        // there is a receiver for it.
        registerSmsReceiver()

        lifecycleContextSwitcher.runOnBackground {
            initController.onSendCode()
        }

        trackScreen("DSP2", "Connexion/identification/dsp2/otp sms")
    }

    override fun onDestroy() {
        // Pairs with the registration made in onCreate; each onCreate registers exactly once.
        unregisterReceiver(otpBroadcastReceiver)
        super.onDestroy()
    }

    // OtpSmsPresenter.onSmsSent: the code could not be sent
    override fun showLoading() {
        // Posted through runOnMain because this callback can come from the background work started
        // in onCreate, and starting an activity is UI work.
        lifecycleContextSwitcher.runOnMain {
            startActivityForResult(
                StrongAuthenticationOtpErrorActivity.createIntent(
                    this@StrongAuthenticationAutomaticActivity,
                    StrongAuthenticationOtpErrorActivity.ErrorType.FAILURE
                ),
                666
            )
        }
    }

    /**
     * Writes the presenter's instructions and flips from the starting page to child 0.
     */
    override fun showSmsMessage(instructions: String) {
        lifecycleContextSwitcher.runOnMain {
            binding.otpSMSSecondTextView.text = instructions
            binding.pageViewFlipper.displayedChild = 0
        }
    }

    // OtpSmsPresenter.onCodeResent: no phone number to send the code to (OtpState.Blocked)
    override fun showCodeEntry() {
        lifecycleContextSwitcher.runOnMain {
            // Whatever result code the mail screen returns under 669 becomes this activity's
            // result.
            startActivityForResult(StrongAuthenticationMailActivity.createIntent(this@StrongAuthenticationAutomaticActivity), 669)
        }
    }

    /**
     * The dialog cannot be dismissed without pressing OK. That button calls finish without
     * setResult, so the caller receives the default RESULT_CANCELED.
     */
    override fun clearError() {
        lifecycleContextSwitcher.runOnMain {
            AlertDialog.Builder(this@StrongAuthenticationAutomaticActivity)
                .setMessage(R.string.common_ws_generic_error_message_fallback)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    finish()
                }
                .show()
        }
    }

    override fun resetCodeInput() {
        // Finishing with RESULT_OK is how the caller learns that this step succeeded.
        lifecycleContextSwitcher.runOnMain { setResultAndFinish(Activity.RESULT_OK) }
    }

    companion object {

        /**
         * The intent carries no extras; the phone number and code are handled through the injected
         * controllers.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, StrongAuthenticationAutomaticActivity::class.java)
        }
    }
}
