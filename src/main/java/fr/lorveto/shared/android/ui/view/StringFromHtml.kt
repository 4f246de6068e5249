package fr.lorveto.shared.android.ui.view

import android.text.Html
import android.text.Spanned
import fr.lorveto.shared.android.util.toHtmlSpanned

/**
 * The HTML of this String as styled text (legacy mode), as the chat bubbles show it.
 */
fun String.fromHtml(): Spanned = toHtmlSpanned(Html.FROM_HTML_MODE_LEGACY)
