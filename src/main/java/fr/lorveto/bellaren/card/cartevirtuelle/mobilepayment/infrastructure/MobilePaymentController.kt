package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure

import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.interactor.MobilePaymentInteractor

class MobilePaymentController(private val interactor: MobilePaymentInteractor) {

    /**
     * Récupère les informations de verouillage de l'API de plafonds, le Shop et les paiements sans Contact
     */
    fun blockCard(cardId: String) {
        interactor.blockCard(cardId)
    }

    fun setOnlineProximityPaymentLock(cardId: String, locked: Boolean) {
        // The lock flag is inverted before it reaches the interactor. For example, locked = true
        // is sent as isActivated = false.
        interactor.setOnlineProximityPaymentLock(cardId, !locked)
    }
}
