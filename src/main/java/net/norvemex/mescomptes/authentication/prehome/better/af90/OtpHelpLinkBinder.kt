/*
 * Turns a help TextView into text with a clickable contact-us segment that opens a dialog offering
 * to dial a support number. setupContactHelpText builds the span, lays it over a fixed character
 * range, and enables link movement so taps reach onClick. onTrackScreen reports the dialog being
 * shown, and onTrackButton reports the call button being pressed.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import net.norvemex.mescomptes.R

object OtpHelpLinkBinder {
  fun setupContactHelpText(context: Context, view: TextView, onTrackScreen: () -> Unit, onTrackButton: () -> Unit) {
    val span = ContactUsSpan(view, onTrackScreen, onTrackButton, context)
    val string = SpannableString(view.resources.getString(R.string.af90_otp_help_contact_us))
    applyLinkSpan(string, span)
    view.text = string
    // A transparent highlight removes the default tint drawn while the link is pressed.
    view.highlightColor = Color.TRANSPARENT
    // Without LinkMovementMethod, taps on the ClickableSpan would not be dispatched to onClick.
    view.movementMethod = LinkMovementMethod.getInstance()
  }

  internal class ContactUsSpan(private val view: TextView, private val onTrackScreen: () -> Unit, private val onTrackButton: () -> Unit, private val context: Context) : ClickableSpan() {
    /**
     * Cancel only closes the dialog. onTrackScreen fires right after show(), while onTrackButton
     * fires only when the call button is pressed.
     */
    override fun onClick(widget: View) {
      // prepare dialog
      AlertDialog.Builder(view.context)
        .setNegativeButton(R.string.af90_otp_cancel, null)

        // positive button
        .setPositiveButton(R.string.af90_otp_contact_us_call) { _, _ ->
          onTrackButton()
          // ACTION_DIAL opens the dialer with the number prefilled but does not place the call.
          val intent = Intent(Intent.ACTION_DIAL)
          // The dial URI is the "tel:" scheme followed by the number from string resources.
          intent.data = Uri.parse("tel:" + view.context.getString(R.string.af90_otp_popup_number))
          context.startActivity(intent)
        }

        // content of popup
        .setMessage(R.string.af90_otp_contact_us_popup_message)

        // title of popup
        .setTitle(R.string.af90_otp_contact_us_popup_title)
        .show()

      // tracker
      onTrackScreen()
    }

    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      // Runs after super, which sets link colour and underline, so the segment keeps its underline
      // but is drawn in doveGray.
      ds.color = ContextCompat.getColor(view.context, R.color.doveGray)
    }
  }

  // clickable part of the help text: characters 25 to 39
  fun applyLinkSpan(string: SpannableString, style: CharacterStyle) {
    // The end is exclusive, so characters 25 to 38 are covered. The string must be at least 39
    // characters long, or setSpan throws IndexOutOfBoundsException.
    string.setSpan(style, 25, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
}
