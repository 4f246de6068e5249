package fr.lorveto.shared.android.util

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * Extension function to convert an HTML String to a [Spanned] instance.
 *
 * If the API level is >= 24, it uses the non-deprecated version with [flags]; otherwise [flags] are ignored.
 */
fun String.toHtmlSpanned(@SuppressLint("InlinedApi") flags: Int): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // flags take effect only on this branch.
        Html.fromHtml(this, flags)
    } else {
        // The pre-N call has no flags parameter, so the caller's flags are dropped.
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }

/**
 * Converts this String to a [Spanned] in which every occurrence of [text], ignoring case, is shown in bold.
 */
fun String.toHighlightedSpanned(text: String): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Matching ignores case, but each match is replaced by text as passed in. With text
        // "hello", "Hello" becomes "<b>hello</b>".
        Html.fromHtml(replace(text, "<b>$text</b>", true), Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(replace(text, "<b>$text</b>", true))
    }

/**
 * Returns this value if it is not null or blank, otherwise null.
 */
fun <T : CharSequence> T?.nullIfBlank(): T? =
    when {
        // The explicit null branch lets isBlank run on a smart-cast non-null receiver.
        this == null -> null
        // Whitespace-only values count as blank, so "  " also yields null.
        isBlank() -> null
        else -> this
    }
