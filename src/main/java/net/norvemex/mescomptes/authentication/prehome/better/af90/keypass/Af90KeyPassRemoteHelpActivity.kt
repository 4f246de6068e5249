/*
 * Help screen for the remote digital-key flow, built from view binding in onCreate and tracked as
 * a page on every start. Its contact line has an underlined tail, and tapping it opens a
 * confirmation dialog whose call button opens the dialer with the support number. The validate
 * button returns result code 555 and closes the screen, which leaves the caller to handle the SMS
 * choice.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

import android.content.Context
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
import net.norvemex.mescomptes.databinding.Af90KeypassRemoteHelpBinding

class Af90KeyPassRemoteHelpActivity : GreenLockedActivity() {

    /**
     * Assigned in onCreate before initViews reads it. Any access before onCreate throws.
     */
    lateinit var binding : Af90KeypassRemoteHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Af90KeypassRemoteHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the screen returns to the foreground, so the page is
        // tracked on every return and not just once.
        trackPage("AISP", "AISP/validation paiement/cle digitale - aide")
    }

    fun initViews() {
        setupToolbar(binding.toolbar.toolbar)
        binding.keypassHelpContactTextView.text = buildContactText()
        binding.keypassHelpContactTextView.setOnClickListener(::onContactHelpClick)
        binding.validateButton.setOnClickListener(::onSmsHelpClick)
    }

    private fun onContactHelpClick(view : View) {
        trackButtonEvent("AISP - cle digitale - aide contact")
        showCallDialog()
    }

    private fun onSmsHelpClick(view : View) {
        trackButtonEvent("AISP - cle digitale - aide validation par sms")
        // Result code telling the caller that validation by SMS was chosen
        setResult(555)
        finish()
    }

    fun dialSupportNumber() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data =
            Uri.parse("tel:" + getString(R.string.strong_authentication_popup_number))
        startActivity(intent)
    }

    fun buildContactText() : SpannableString {
        val contactTextString = getString(R.string.strong_authentication_90j_keypass_help_contact_text1) +
                getString(R.string.strong_authentication_90j_keypass_help_contact_text2)
        val contactTextSpan = SpannableString(contactTextString)
        // The underline starts where text1 ends. For example, with a 10-character text1 and an
        // 8-character text2, characters 10 to 17 are underlined.
        contactTextSpan.setSpan(
            UnderlineSpan(),
            getString(R.string.strong_authentication_90j_keypass_help_contact_text1).length,
            contactTextSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return contactTextSpan
    }

    fun showCallDialog() {
        // A null listener on the negative button just dismisses the dialog.
        AlertDialog.Builder(this)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.otp_contct_us_call) { _, _ -> dialSupportNumber() }
            .setMessage(R.string.otp_contact_us_popup_message)
            .setTitle(R.string.otp_contact_us_popup_title)
            .show()
    }

    companion object {

        /**
         * The intent carries no extras. The activity needs no input.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, Af90KeyPassRemoteHelpActivity::class.java)
            return intent
        }
    }
}
