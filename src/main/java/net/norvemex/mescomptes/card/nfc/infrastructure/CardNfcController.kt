/*
 * Forwards a request to open NFC settings for a card id straight to the interactor, adding no
 * logic.
 */
package net.norvemex.mescomptes.card.nfc.infrastructure

import net.norvemex.mescomptes.card.nfc.interactor.CardNfcInteractor

class CardNfcController(private val interceptorDetail: CardNfcInteractor) {

    /**
     * Public Api
     * ***********/

    fun openCardNfc(cardId: String) {
        interceptorDetail.openNfcSettings(cardId)
    }
}
