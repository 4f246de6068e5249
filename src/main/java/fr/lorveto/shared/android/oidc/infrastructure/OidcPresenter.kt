/*
 * Forwards dismissal and URL loading to the view it wraps.
 */
package fr.lorveto.shared.android.oidc.infrastructure

class OidcPresenter(private val view : OidcView) {

    fun dismiss() = view.dismiss()

    fun showUrl(url: String) {
        view.loadUrl(url)
    }
}
