/*
 * Shows a help screen for the SMS one-time code step and turns the user's choice into an activity
 * result. Two buttons close the screen with fixed result codes that the launching screen reads:
 * 321 to resend the code and 123 for a new mobile number. The underlined contact text opens a
 * dialog, and its positive button opens the dialer with the support number filled in. Each action
 * is reported through the tracking calls.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.sms

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.Af90ScaOtpSmsHelpBinding

internal class Af90ScaOtpSmsHelpActivity : GreenLockedActivity() {

    private lateinit var binding: Af90ScaOtpSmsHelpBinding

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, Af90ScaOtpSmsHelpActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Af90ScaOtpSmsHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        setupListeners()
        trackPage("DSP2", "Connexion/identification/dsp2/otp sms/aide")
    }

    private fun initToolbar() {
        setupToolbar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
    }

    private fun setupListeners() {
        binding.resendSmsButton.setOnClickListener(::onResendCodeClick)
        binding.setNewMobileNumberButton.setOnClickListener(::onNewNumberClick)

        val contactText = SpannableString(resources.getString(R.string.otp_help_contact_us))
        // Underlines characters 20 through 33 of the string, so the localized text must be at
        // least 34 characters long or setSpan throws.
        contactText.setSpan(UnderlineSpan(), 20, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.contactUsTextView.text = contactText
        binding.contactUsTextView.setOnClickListener(::onContactUsClick)
    }

    private fun onContactUsClick(view: View?) {
        // The negative button has no listener, so it only dismisses the dialog. The popin page is
        // tracked right after show() returns, without waiting for the user's choice.
        AlertDialog.Builder(this)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.otp_contct_us_call, ::dialSupportNumber)
            .setMessage(R.string.otp_contact_us_popup_message)
            .setTitle(R.string.otp_contact_us_popup_title)
            .show()
        trackPage("DSP2", "Connexion/identification/dsp2/popin contact")
    }

    private fun dialSupportNumber(dialog: DialogInterface, which: Int) {
        trackButtonEvent("OTP - aide - contact")
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still places the call.
        val callHelpLine = Intent(Intent.ACTION_DIAL)
        callHelpLine.data = Uri.parse("tel:" + getString(R.string.strong_authentication_popup_number))
        startActivity(callHelpLine)
    }

    private fun onResendCodeClick(view: View?) {
        trackButtonEvent("OTP - aide - renvoyer code")
        finishWithResult(321)
    }

    private fun onNewNumberClick(view: View?) {
        trackButtonEvent("OTP - aide - nouveau numero")
        finishWithResult(123)
    }

    private fun finishWithResult(resultCode: Int) {
        // The result is set before finish() so that the caller's launcher receives it.
        setResult(resultCode)
        finish()
    }
}
