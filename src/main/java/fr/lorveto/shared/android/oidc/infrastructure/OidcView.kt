/*
 * Display contract the presenter drives: load a URL, or dismiss.
 */
package fr.lorveto.shared.android.oidc.infrastructure

interface OidcView {
    fun loadUrl(url : String)
    fun dismiss()
}
