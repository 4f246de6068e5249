package fr.lorveto.bourse.newmarket.infrastructure.webview

import fr.lorveto.bourse.newmarket.interactor.C2MarketsInteractor

/**
 * Présenter de la redirection vers les marchés via un interactor.
 *
 * @param interactor interface [C2MarketsInteractor]
 */
class InteractorPresenter(private val interactor: C2MarketsInteractor) {

    /** Déclenche le test du statut du marché.  */
    fun startLoading() {
        // Despite its name, this only asks the interactor to refresh the market status; no loader
        // is shown here.
        interactor.refreshMarketStatus()
    }

    /** Déclenche l'affichage du template.  */
    fun stopLoading() {
        // Asks the interactor to show the market template.
        interactor.showMarketTemplate()
    }

    /**
     * Déclenche l'ouverture de la page du store.
     *
     */
    fun refreshData() {
        // Opens the store redirection rather than reloading data.
        interactor.openStoreRedirection()
    }
}
