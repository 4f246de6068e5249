/*
 * Presenter contract: report a detected refusal for a card together with its detail, or handle
 * closing.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

import fr.lorveto.core.entity.soscard.CardSOSCardDetail
import fr.lorveto.core.entity.soscard.CardSOSReasonRefusal

interface CardSOSProblemPresenter {

    fun onProblemDetected(
        cardId: String,
        cardSOSReasonRefusal: CardSOSReasonRefusal,
        cardSOSCardDetail: CardSOSCardDetail
    )

    fun onClose()
}
