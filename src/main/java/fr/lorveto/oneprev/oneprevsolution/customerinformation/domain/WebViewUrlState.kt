/*
 * Result of resolveWebViewUrl; ResponseUrl's URL is nullable, so callers still check it.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.domain

sealed interface WebViewUrlState {
    data class ResponseUrl(val cardifWebViewUrl: String?) : WebViewUrlState
    object Unavailable : WebViewUrlState
}
