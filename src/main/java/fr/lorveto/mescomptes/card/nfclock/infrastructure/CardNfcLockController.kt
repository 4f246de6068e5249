/*
 * Forwards screen events to the NFC lock interactor, both for fetching a card's lock state and for
 * updating it.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure

import fr.lorveto.mescomptes.card.nfclock.interactor.NfcLockInteractor

class CardNfcLockController(val interactor: NfcLockInteractor) {

    fun fetchNfcLock(cardId: String) {
        interactor.fetchLockState(cardId)
    }

    fun updateNfcLock(isActivated: Boolean, cardId: String) {
        interactor.updateLockState(isActivated, cardId)
    }

}
