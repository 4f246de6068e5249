/*
 * Second enrollment step: it checks the one-time code sent by SMS to the phone number received
 * from step 1. In onCreate, the activity injects its dependencies, registers itself in
 * viewDecorator and starts the controller with the phone number. It then starts the SMS Retriever
 * and registers a receiver that forwards a retrieved message to controller.onSmsReceived. The user
 * can also request a resend or open child 1 of the flipper to type the code. The controller
 * reports progress, an invalid code, a failure (child 2) or success, and success opens the
 * confirmation screen.
 */
package net.norvemex.mescomptes.keypass.enrollment.step2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fr.lorveto.android.common.keypass.enrollment.step2.EnrollmentStep2Controller
import fr.lorveto.android.common.keypass.enrollment.step2.EnrollmentStep2View
import fr.lorveto.shared.android.util.IntentExtras
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.keypass.enrollment.confirmation.KeypassEnrollmentConfirmationActivity
import net.norvemex.mescomptes.main.AppComponent
import net.norvemex.mescomptes.ui.view.LoadingButton
import timber.log.Timber

class KeypassEnrollmentStep2Activity : GreenActivity(), EnrollmentStep2View {

    companion object {
        /**
         * The keys are private, so createIntent is the only way to build an intent this screen can
         * read.
         */
        private const val EXTRA_PHONE_NUMBER = "extra phone number"
        private const val EXTRA_DEVICE_NAME = "extra device name"

        @JvmStatic
        fun createIntent(context: Context, phoneNumber: String, deviceName: String) =
                Intent(context, KeypassEnrollmentStep2Activity::class.java)
                    .putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
                    .putExtra(EXTRA_DEVICE_NAME, deviceName)
    }

    @Inject
    lateinit var controller: EnrollmentStep2Controller

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<EnrollmentStep2View>

    /**
     * Read on first access, which is controller.start in onCreate, and cached afterwards.
     */
    private val phoneNumber by lazy { getExtra(EXTRA_PHONE_NUMBER) }

    private val deviceName by lazy { getExtra(EXTRA_DEVICE_NAME) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setValue and controller.start, because both use lateinit fields.
        DaggerKeypassEnrollmentStep2Component.builder().appComponent(AppComponent.get()).build().inject(this)
        setContentView(R.layout.activity_keypass_enrollment_step2)

        setupToolbar(findViewById(ViewIds.toolbar))

        // Set before controller.start, so the controller already has a view when it reports back.
        viewDecorator.setValue(this)

        controller.start(phoneNumber)

        findViewById<ViewFlipper>(ViewIds.otpViewFlipper).displayedChild = 0

        findViewById<LoadingButton>(ViewIds.validateButton).setOnClickListener { onSubmitClick(it) }
        findViewById<TextView>(ViewIds.otpNotReceivedTextView).setOnClickListener { onResendClick(it) }
        findViewById<TextView>(ViewIds.otpNotWorkedTextView).setOnClickListener { onShowOtpInputClick(it) }

        findViewById<TextView>(ViewIds.otpNotReceivedTextView).text = getString(R.string.keypass_enrolment_auto_otp_not_receive)
        findViewById<TextView>(ViewIds.otpNotWorkedTextView).text = getString(R.string.keypass_enrolment_auto_otp_not_worked)

        // Retrieval is started before the receiver is registered. SEND_PERMISSION limits delivery
        // to senders that hold that permission.
        startSmsRetrieval()
        registerReceiver(otpReceiver, IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onDestroy() {
        viewDecorator.setValue(null)
        // Paired with registerReceiver in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(otpReceiver)
        super.onDestroy()
    }

    override fun hideLoading() {
        super.dismissLoading()
        findViewById<LoadingButton>(ViewIds.validateButton).stopLoading()
    }

    /**
     * Shows the failure child, stops the spinner and then calls back into the controller.
     */
    override fun showOtpFailure() {
        findViewById<ViewFlipper>(ViewIds.otpViewFlipper).displayedChild = 2
        findViewById<LoadingButton>(ViewIds.validateButton).stopLoading()
        controller.finalize()
    }

    override fun showConfirmation() {
        // Fills the bar to 100 before leaving for the confirmation screen.
        setProgressValue(100)
        startActivity(KeypassEnrollmentConfirmationActivity.createIntent(this))
    }

    override fun showResendMessage() {
        Toast.makeText(
                this,
                getString(R.string.keypass_enrollment_step2_resend_sms, phoneNumber),
                Toast.LENGTH_LONG)
            .show()
    }

    override fun showInvalidOtp() {
        findViewById<TextInputLayout>(ViewIds.codeInputLayout)
            .error = getString(R.string.keypass_enrollment_step2_invalid_otp_code)
        findViewById<LoadingButton>(ViewIds.validateButton).stopLoading()
    }

    /**
     * The controller supplies this text, and it appears as the helper text under the code field.
     */
    override fun showPhoneNumberHint(phoneNumber: String) {
        findViewById<TextInputLayout>(ViewIds.codeInputLayout).helperText = phoneNumber
    }

    override fun updateProgress(progress: Int) {
        setProgressValue(progress)
    }

    private fun setProgressValue(progress: Int) {
        // The animated setProgress(int, boolean) exists only from API 24 (N); older versions set
        // the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<ProgressBar>(ViewIds.progressBar).setProgress(progress, true)
        } else {
            findViewById<ProgressBar>(ViewIds.progressBar).progress = progress
        }
    }

    private fun startSmsRetrieval() {
        val client = SmsRetriever.getClient(this)
        // The returned Task is not observed here; the message arrives only through the
        // SMS_RETRIEVED_ACTION broadcast.
        client.startSmsRetriever()
    }

    // Receives the SMS caught by the SMS Retriever API and hands it to the controller
    inner class OtpBroadcastReceiver : BroadcastReceiver() {
        /**
         * Other actions are ignored. On SUCCESS the message text goes to the controller; any other
         * status is only logged. As an inner class, it reaches the activity's controller directly.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    controller.onSmsReceived(message)
                } else {
                    Timber.c("Error while waiting for sms otp")
                }
            }
        }
    }

    private fun onSubmitClick(view: View) {
        findViewById<LoadingButton>(ViewIds.validateButton).startLoading()
        // Submits whatever is in the code field, typed by the user.
        controller.validateOtp(findViewById<TextInputEditText>(ViewIds.codeEditText).text.toString())
    }

    private fun onResendClick(view: View) {
        // Resending uses the device name from the intent, not the phone number.
        controller.resendCode(deviceName)
    }

    private fun onShowOtpInputClick(view: View) {
        findViewById<ViewFlipper>(ViewIds.otpViewFlipper).displayedChild = 1
    }

    private fun getExtra(key: String) = IntentExtras.requireStringExtra(intent, key)

    /**
     * Initialized when the activity is constructed, so it already exists when onCreate registers
     * it.
     */
    private val otpReceiver = OtpBroadcastReceiver()
}
