/*
 * Shows the help screen for the digital key in strong authentication. It builds a contact line
 * from two strings, underlines only the second, and makes the whole text view clickable. A tap on
 * the contact text reports the tap, opens a confirmation dialog and reports the popup screen.
 * Confirming the dialog reports the call tap and opens the dialer with the support number. The
 * validate button sets RESULT_OK and finishes.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.StrongAuthenticationKeypassHelpBinding

class StrongAuthenticationKeypassHelpActivity : GreenActivity() {
    private lateinit var binding: StrongAuthenticationKeypassHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding=StrongAuthenticationKeypassHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        setupLinks()
        trackScreen("DSP2", "Connexion/identification/dsp2/cle digitale/aide")
    }

    private fun setupLinks() {
        val spannableString = SpannableString(
            getString(R.string.strong_authentication_90j_keypass_help_contact_text1)
                    + getString(R.string.strong_authentication_90j_keypass_help_contact_text2)
        )
        // The underline starts at the length of the first string and runs to the end, so only the
        // second string is underlined. The first string is fetched again here just to get its
        // length.
        spannableString.setSpan(
            UnderlineSpan(), getString(R.string.strong_authentication_90j_keypass_help_contact_text1).length,
            spannableString.length, 0
        )

        binding.contactTextView.text = spannableString
        // The listener is on the whole text view, not on a span, so tapping the plain first part
        // also opens the contact dialog.
        binding.contactTextView.setOnClickListener{onContactClicked(this,it)}
        binding.validateButton.setOnClickListener {closeWithResult(this,it)}
    }

    private fun initToolbar() {
        val toolbar = binding.toolbarLayout.toolbar
        setupToolbar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, StrongAuthenticationKeypassHelpActivity::class.java)
        }

        private fun onContactClicked(
            activity: StrongAuthenticationKeypassHelpActivity,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            activity.trackButton("Cle digitale - aide - contact")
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
            // show() does not block, so this screen event is sent as soon as the dialog appears,
            // not after the user answers.
            activity.trackScreen("DSP2", "Connexion/identification/dsp2/popin contact")
        }

        private fun dialSupportNumber(
            activity: StrongAuthenticationKeypassHelpActivity,
            @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
            @Suppress("UNUSED_PARAMETER") which: Int
        ) {
            activity.trackButton("Popin contact - appeler")
            // ACTION_DIAL fills in the number without placing the call.
            val dialog2 = Intent(Intent.ACTION_DIAL)
            dialog2.data = Uri.parse("tel:" + activity.getString(R.string.strong_authentication_popup_number))
            activity.startActivity(dialog2)
        }

        private fun closeWithResult(
            activity: StrongAuthenticationKeypassHelpActivity,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            // RESULT_OK is set only from the validate button, and it is set before finish() so
            // that it reaches the caller.
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }
}
