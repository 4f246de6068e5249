// Stand-in for ireward's compose-html (com.ireward.htmlcompose, served only by JitPack): HtmlText renders an
// HTML string as Compose text, keeping bold/italic/underline spans and link annotations, the way the library does.
package com.ireward.htmlcompose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

private const val URL_TAG = "url_tag"

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = TextStyle.Default,
    linkClicked: ((String) -> Unit)? = null,
    flags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT,
    URLSpanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline)
) {
    val annotated = remember(text, flags) {
        HtmlCompat.fromHtml(text, flags).toAnnotatedString(URLSpanStyle)
    }
    ClickableText(
        modifier = modifier,
        text = annotated,
        style = style,
        onClick = { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { linkClicked?.invoke(it.item) }
        }
    )
}

private fun Spanned.toAnnotatedString(urlSpanStyle: SpanStyle): AnnotatedString = buildAnnotatedString {
    val source = this@toAnnotatedString
    append(source.toString())
    source.getSpans(0, source.length, Any::class.java).forEach { span ->
        val start = source.getSpanStart(span)
        val end = source.getSpanEnd(span)
        // Only bold, italic, underline and link spans are carried over; colour and strikethrough
        // spans are dropped here, though the library maps them to styles.
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is URLSpan -> {
                addStyle(urlSpanStyle, start, end)
                addStringAnnotation(URL_TAG, span.url, start, end)
            }
        }
    }
}
