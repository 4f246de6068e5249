package fr.lorveto.bourse.newmarket.infrastructure.webview

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Présenter du lien universel.
 *
 * @property view Vue associée
 * @param view  interface [AppLinkView]
 */
class AppLinkPresenter(private val view: AppLinkView) {
    /**
     * Affiche le chargement.
     */
    fun onShow() {
        // Only the loader is shown here; redirect, browser and error actions come from the other
        // handlers.
        view.showLoading()
    }

    /** Ouverture du navigateur externe.  */
    fun onBrowserClick() {
        view.openBrowser()
    }

    /** Détection d'une erreur de redirection dans l'app.  */
    fun onErrorRetry() {
        view.showRedirectError()
    }

    /**
     * Ouverture du lien universel.
     *
     */
    fun onRedirectClick() {
        // The redirect endpoint is always C2_APPLINK_REDIRECT; the caller cannot choose another
        // one.
        view.openRedirect(ServiceEndpoint.C2_APPLINK_REDIRECT)
    }
}
