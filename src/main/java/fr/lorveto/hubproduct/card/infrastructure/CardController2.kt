package fr.lorveto.hubproduct.card.infrastructure

import fr.lorveto.hubproduct.card.interactors.ProductCardInteractor

/**
 * The product card screen's entry into its card flow (declared nowhere: written from
 * ProductCardActivity's calls): loading the card answers through CardPresenter/CardView2.
 */
class CardController2(private val interactor: ProductCardInteractor) {
    suspend fun openUrl(url: String) = interactor.load(url)
}
