/*
 * Shows an HTML string in a platform TextView embedded in Compose so its links are tappable and
 * coloured. The factory builds the view once from the TextStyle's size, colour and alignment,
 * while update re-parses the HTML on every recomposition, optionally hiding link underlines.
 */
package fr.lorveto.compose.legacyui.composable

import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TextWithLink(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    color: Color,
    removeLinkUnderline: Boolean = false,
) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // Only Center and End are mapped; every other alignment, including an unset one,
                // falls back to START.
                val gravity = when (textStyle.textAlign) {
                    TextAlign.Center -> Gravity.CENTER
                    TextAlign.End -> Gravity.END
                    else -> Gravity.START
                }
                // setTextSize reads this number in sp, the TextView default unit.
                setTextSize(textStyle.fontSize.value)
                setTextColor(textStyle.color.toArgb())
                this.gravity = gravity
                setLinkTextColor(color.toArgb())
                // LinkMovementMethod makes the URLSpans produced by the parsed HTML respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        },
        modifier = modifier,
        update = { it.text = htmlToSpannable(text, removeLinkUnderline) }
    )
}

private fun htmlToSpannable(html: String, removeLinkUnderLine: Boolean): Spannable {
    val spanned = androidx.core.text.HtmlCompat.fromHtml(
        html,
        androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
    )
    // The cast assumes fromHtml returns a mutable Spannable, so that spans can be added in place.
    val spannable = spanned as Spannable
    if (removeLinkUnderLine) {
        removeLinkUnderlines(spannable)
    }
    return spannable
}

private fun removeLinkUnderlines(spannable: Spannable) {
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    spans.forEach { span ->
        spannable.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.isUnderlineText = false
            }
        }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0)
    }
}
