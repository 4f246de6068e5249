/*
 * Turns the tail of a TextView's text, from the first "consulter" to the end, into a clickable
 * span that calls the given lambda.
 */
package fr.lorveto.shared.android.personalloan

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.makeConsultSpanClickable(onSpanClicked: () -> Unit) {
    // The check is case-sensitive, and text without the word is left as it is, with no click
    // handling added.
    if (!text.contains("consulter")) return
    val spannableText = SpannableString(text)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onSpanClicked()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // ClickableSpan paints in the link color by default, and resetting it to the view's
            // text color leaves only the underline to mark the link.
            ds.color = this@makeConsultSpanClickable.currentTextColor
        }
    }
    spannableText.setSpan(
        clickableSpan,
        text.indexOf("consulter"),
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableText
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
}
