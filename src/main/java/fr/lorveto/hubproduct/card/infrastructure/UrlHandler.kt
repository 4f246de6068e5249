/*
 * openUrl is suspending, so it needs a coroutine; it passes the url to interactor.load unchanged.
 */
package fr.lorveto.hubproduct.card.infrastructure

import fr.lorveto.hubproduct.card.interactors.ProductCardInteractor as CardInteractor

class UrlHandler(val interactor: CardInteractor) {
    suspend fun openUrl(url: String) {
        interactor.load(url)
    }
}
