/*
 * Shows a help screen for digital-key validation with two ways out. Tapping the contact text opens
 * a confirmation dialog, and confirming it opens the phone dialer with a support number. Tapping
 * the button goes back to the preparation screen so the user can validate by SMS instead. onCreate
 * sets the binding before initViews attaches the listeners, and each click is tracked before it
 * acts.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.remotekeypass

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.app2app.aisp.preparation.App2AppPreparationActivity
import net.norvemex.mescomptes.databinding.KeypassValidationHelpBinding

/**
 * Help screen for the digital key validation of an AISP payment: contact support or validate by SMS instead
 */
class App2AppHelpRemoteKeyPassValidationActivity : GreenActivity() {

    companion object {

        /**
         * Builds an explicit intent for this screen with no extras.
         */
        fun createIntent(context: Context) =
            Intent(context, App2AppHelpRemoteKeyPassValidationActivity::class.java)
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: KeypassValidationHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = KeypassValidationHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    override fun onStart() {
        super.onStart()

        // Tracked in onStart, so the screen is recorded each time it becomes visible again, not
        // only when it is first created.
        trackScreen(
            "AISP",
            "AISP/validation paiement/cle digitale - aide"
        )
    }

    fun initViews() {
        setupToolbar(binding.toolbarLayout.toolbar)

        binding.contactTextView.text = buildContactText()
        binding.contactTextView.setOnClickListener { onContactHelpClick(it) }
        binding.validateButton.setOnClickListener { onSmsHelpClick(it) }
    }

    fun buildContactText(): SpannableString {

        val firstPart = getString(R.string.strong_authentication_90j_keypass_help_contact_text1)
        val secondPart = getString(R.string.strong_authentication_90j_keypass_help_contact_text2)

        val spannable = SpannableString(firstPart + secondPart)
        // Only the second string is underlined: if the first part has 10 characters and the total
        // has 25, the span covers indices 10 to 24.
        spannable.setSpan(UnderlineSpan(), firstPart.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    fun showContactDialog() {

        val onClickListener = DialogInterface.OnClickListener { di, _ ->
            onCallConfirmed(di)
        }

        // Cancel has a null listener, so it only dismisses the dialog; just the positive button
        // leads to dialing.
        AlertDialog.Builder(this)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.otp_contct_us_call, onClickListener)
            .setMessage(R.string.otp_contact_us_popup_message)
            .setTitle(R.string.otp_contact_us_popup_title)
            .show()
    }

    fun onCallConfirmed(di: DialogInterface) {
        dialSupportNumber()
    }

    fun dialSupportNumber() {

        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only fills in the number, and the user still places the call.
        intent.data = Uri.parse("tel:" + getString(R.string.strong_authentication_popup_number))
        startActivity(intent)
    }

    fun onContactHelpClick(view: View) {
        trackButton("AISP - cle digitale - aide contact")
        showContactDialog()
    }

    fun onSmsHelpClick(view: View) {
        trackButton("AISP - cle digitale - aide validation par sms")
        val intent = App2AppPreparationActivity.createSingleTopIntent(this)
        startActivity(intent)
        // Closes this help screen so that Back does not return to it.
        finish()
    }
}
