/*
 * Exposes a single entry point that triggers the interactor's offer load.
 */
package fr.lorveto.mobileo.offer.infrastructure

import fr.lorveto.mobileo.offer.interactors.OfferInteractor

class MobileoOfferController(private val interactor: OfferInteractor) {
    fun execute() = interactor.loadOffer()
}
