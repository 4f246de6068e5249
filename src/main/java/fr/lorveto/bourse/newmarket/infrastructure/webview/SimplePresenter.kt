package fr.lorveto.bourse.newmarket.infrastructure.webview

import fr.lorveto.bourse.newmarket.interactor.C2MarketsRedirectInteractor

/**
 * Présenter simple des liens de redirection vers les marchés.
 *
 * @property interactor Interactor interrogé lors de l'action de l'utilisateur.
 * @constructor Crée un présenter simple des liens de redirection
 * @param interactor interface [C2MarketsRedirectInteractor]
 */
class SimplePresenter(private val interactor: C2MarketsRedirectInteractor) {

    /** Déclenche le chargement de la redirection vers les marchés.  */
    fun execute() {
        // Only delegates to the interactor; the presenter has no view, so results must reach the
        // screen another way.
        interactor.loadMarketsRedirect()
    }
}
