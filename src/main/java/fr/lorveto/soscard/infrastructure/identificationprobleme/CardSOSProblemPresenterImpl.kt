/*
 * Turns a detected refusal into a DetectedProblemDisplayModel and hands it to the
 * CardSOSActionListener view. onClose only forwards to the view's onCancel.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

import fr.lorveto.core.entity.soscard.CardSOSCardDetail
import fr.lorveto.core.entity.soscard.CardSOSReasonRefusal
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.soscard.view.CardSOSActionListener

class CardSOSProblemPresenterImpl(
    private val view: CardSOSActionListener
): CardSOSProblemPresenter {

    override fun onProblemDetected(
        cardId: String,
        cardSOSReasonRefusal: CardSOSReasonRefusal,
        cardSOSCardDetail: CardSOSCardDetail
    ) {
        // Copies the refusal fields straight across, except transactionType, which is passed
        // through capitalizeFirstLetter; the reason code and the cardSOSCardDetail argument are
        // not placed in the model.
        val detectedProblem = DetectedProblemDisplayModel(
            cardId,
            cardSOSReasonRefusal.transactionType.capitalizeFirstLetter(),
            cardSOSReasonRefusal.amount,
            cardSOSReasonRefusal.currency,
            cardSOSReasonRefusal.localDate,
            cardSOSReasonRefusal.localHours,
            cardSOSReasonRefusal.country,
            cardSOSReasonRefusal.reason
        )
        view.onProblemSelected(detectedProblem)
    }

    override fun onClose() {
        view.onCancel()
    }
}
