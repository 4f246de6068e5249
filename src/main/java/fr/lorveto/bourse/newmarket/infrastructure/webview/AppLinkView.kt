package fr.lorveto.bourse.newmarket.infrastructure.webview

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Interface de la vue du lien universel.
 *
 * Créé à partir d'un [AppLinkPresenter].
 */
interface AppLinkView {
    /**
     * Ouvre l'URL de redirection dans le navigateur externe de l'appareil.
     */
    fun openBrowser()

    /**
     * Ouvre l'URL de redirection.
     *
     * @param redirectUrl URL de redirection
     */
    fun openRedirect(redirectUrl: ServiceEndpoint)

    /**
     * Affiche le dialogue d'erreur du lien universel.
     */
    fun showRedirectError()
    /**
     * Shows the loader; AppLinkPresenter.onShow calls this when the screen appears.
     */
    fun showLoading()

}
