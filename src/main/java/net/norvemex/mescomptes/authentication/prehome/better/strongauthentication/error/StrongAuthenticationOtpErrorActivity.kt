/*
 * Shows the error screen for a failed SMS OTP step of strong authentication. The launcher passes
 * an ErrorType extra through createIntent, and setupContactLink reads it to choose which message
 * the view flipper shows. The same method turns part of the contact text into a bold, gray,
 * clickable link. The link opens a confirmation dialog whose positive button opens the phone
 * dialer with the support number filled in. The toolbar's home button, drawn as a close icon, is
 * routed to the same handling as the system back key.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.error

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.lorveto.wear.common.util.requireSerializableExtra
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.StrongAuthenticationOtpErrorBinding

class StrongAuthenticationOtpErrorActivity : GreenLockedActivity() {
    /**
     * Chooses the message shown: FAILURE selects flipper child 0 and TOO_MANY_TRIES selects child
     * 1. It is carried in the intent as a Serializable extra.
     */
    enum class ErrorType {
        FAILURE,
        TOO_MANY_TRIES
    }

    private lateinit var binding: StrongAuthenticationOtpErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=StrongAuthenticationOtpErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // Besides building the link, this reads the error type from the intent, so the launching
        // intent must carry that extra, as createIntent provides.
        setupContactLink()		
        trackPage("DSP2", "Connexion/identification/dsp2/otp sms/erreur")
    }

    private fun setupContactLink() {
        // Handles taps on the link range: it reports the tap, then shows a dialog whose negative
        // button only dismisses it.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                this@StrongAuthenticationOtpErrorActivity.trackButtonEvent("OTP - contact")
                val activity = this@StrongAuthenticationOtpErrorActivity
                AlertDialog.Builder(activity)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.otp_contct_us_call) { dialog: DialogInterface, which: Int ->
                        dialSupportNumber(
                            activity,
                            dialog,
                            which
                        )
                    }
                    .setMessage(R.string.otp_contact_us_popup_message)
                    .setTitle(R.string.otp_contact_us_popup_title)
                    .show()
            }

            // Keeps the default link drawing from the superclass, such as the underline, but
            // replaces the link color with doveGray.
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color =
                    ContextCompat.getColor(this@StrongAuthenticationOtpErrorActivity, R.color.doveGray)
            }
        }
        // Both spans go through applySpan and cover the same character range, so that range is
        // both clickable and bold.
        val spannableString = SpannableString(resources.getString(R.string.strong_authentication_error_contact_us))
        applySpan(spannableString, clickableSpan)
        applySpan(spannableString, StyleSpan(Typeface.BOLD))
        binding.errorContactUsText.apply {
            trackButtonEvent("OTP - contact")
            // Without LinkMovementMethod, a ClickableSpan's onClick never fires when the text view
            // is tapped.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }

        val errorType = intent.requireSerializableExtra<ErrorType>("extra_otp_error_type")
        // Because this when is used as an expression over the enum, adding a new ErrorType will
        // not compile until it is mapped to a flipper child.
        binding.errorMessageViewFlipper.displayedChild = when (errorType) {
            ErrorType.FAILURE -> 0
            ErrorType.TOO_MANY_TRIES -> 1
        }
    }


    private fun initToolbar() {
        val toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the close icon through onBackPressed, so both ways out of the screen take the
        // same path.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Styles the contact link part of the text (characters 25 to 39)
    private fun applySpan(spannableString: SpannableString, clickableSpan: CharacterStyle) {
        // The end index is exclusive, so 14 characters (positions 25 through 38) are styled. If
        // the localized string is shorter than 39 characters, setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan, 25, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, errorType: ErrorType): Intent {
            return Intent(context, StrongAuthenticationOtpErrorActivity::class.java).apply {
                // This key must match the one setupContactLink reads back.
                putExtra("extra_otp_error_type", errorType)
            }
        }

        private fun dialSupportNumber(
            activity: StrongAuthenticationOtpErrorActivity,
            @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
            @Suppress("UNUSED_PARAMETER") which: Int
        ) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            val dialog2 = Intent(Intent.ACTION_DIAL)
            dialog2.data = Uri.parse("tel:" + activity.getString(R.string.strong_authentication_popup_number))
            activity.startActivity(dialog2)
        }
    }
}
