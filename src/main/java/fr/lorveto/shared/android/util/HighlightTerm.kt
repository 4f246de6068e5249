package fr.lorveto.shared.android.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The text with every occurrence of the searched term (case ignored) in bold; an empty term
 * leaves the text plain.
 */
fun highlightTerm(text: String, term: String): CharSequence {
    val spannable = SpannableString(text)
    if (term.isEmpty()) return spannable
    var start = text.indexOf(term, ignoreCase = true)
    while (start >= 0) {
        val end = start + term.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = text.indexOf(term, end, ignoreCase = true)
    }
    return spannable
}
