/*
 * Renders HTML text in a platform TextView hosted inside Compose, so that underlined runs become
 * tappable links. The composable resolves a Typeface from the Compose TextStyle and builds the
 * view in the factory with its size, colors and gravity. On every update it replaces the view's
 * text with the Spannable from applyClickableSpans. A tap reports the zero-based position of the
 * underlined run, so callers map indices to their own actions.
 */
package fr.lorveto.compose.legacyui.composable

import android.graphics.Typeface
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
public fun TextWithClickableSpan(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    linkTextColor: Color,
    onTextSpanClicked: (Int) -> Unit,
) {
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Remembered per resolver and style, so the font is resolved again only when one of them
    // changes; a missing weight, style or synthesis falls back to Normal, Normal and All.
    val typeface = remember(fontFamilyResolver, textStyle) {
        fontFamilyResolver.resolve(
            fontFamily = textStyle.fontFamily,
            fontWeight = textStyle.fontWeight ?: FontWeight.Normal,
            fontStyle = textStyle.fontStyle ?: FontStyle.Normal,
            fontSynthesis = textStyle.fontSynthesis ?: FontSynthesis.All
        )
    }.value as Typeface

    // The factory runs once to create the view, so the style values set there are applied at
    // creation; the update block sets the text and click callback again on each recomposition.
    AndroidView(
        factory = { context ->
            val horizontalAlignment = textStyle.textAlign.let {
                // Only Center and End are mapped; every other alignment, including Justify, Left,
                // Right and null, falls back to Gravity.START.
                when (it) {
                    TextAlign.Center -> Gravity.CENTER
                    TextAlign.End -> Gravity.END
                    else -> Gravity.START
                }
            }
            TextView(context).apply {
                // The TextView textSize setter takes scaled pixels, so 16.sp in the style gives
                // 16f here.
                textSize = textStyle.fontSize.value
                setTextColor(textStyle.color.toArgb())
                gravity = horizontalAlignment
                setLinkTextColor(linkTextColor.toArgb())
                // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
                movementMethod = LinkMovementMethod.getInstance()
                // The resolved typeface is set only when the style gives a weight; otherwise the
                // TextView keeps its default font.
                textStyle.fontWeight?.let {
                    setTypeface(typeface)
                }
            }
        },
        modifier = modifier,
        update = {
            it.text = applyClickableSpans(text, onTextSpanClicked)
        }
    )
}

// Turns every underlined part of the HTML text into a clickable span reporting its index
private fun applyClickableSpans(text: String, onTextSpanClicked: (Int) -> Unit): Spannable {
    // The HtmlCompat result is cast to Spannable so that new spans can be attached to it in place.
    val innerText = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT) as Spannable
    // Underline spans, such as those made from u tags, are numbered in the order getSpans returns
    // them; two underlined words give indices 0 and 1.
    innerText.getSpans(0, innerText.length, UnderlineSpan::class.java).forEachIndexed { index, span ->
        innerText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The callback receives the captured index, not the text of the span.
                onTextSpanClicked.invoke(index)
            }
        },
            innerText.getSpanStart(span),
            innerText.getSpanEnd(span),
            0
        )
    }
    return innerText
}
