/*
 * Relays each footer outcome to one view call, and a GDPR failure becomes the view's generic
 * error.
 */
package fr.lorveto.cashback.enlisted.rubric.footer.infrastructure

class FooterNavigator(private val view: FooterView) {

    fun openUrl(url: String) = view.openUrl(url)

    fun openLink(link: String) {
        view.openLink(link)
    }

    fun showDigitalAssistanceUnavailable() {
        view.showDigitalAssistanceUnavailable()
    }

    fun showGdprError() {
        view.showError()
    }
}
