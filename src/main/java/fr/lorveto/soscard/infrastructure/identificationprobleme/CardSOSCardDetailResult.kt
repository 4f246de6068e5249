/*
 * Outcome of a card-detail fetch: Success holds the mapped detail, and CardSOSCardDetailFailure
 * marks a caught network error.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

import fr.lorveto.core.entity.soscard.CardSOSCardDetail

sealed class CardSOSCardDetailResult {
    data class Success(val cardSOSCardDetail: CardSOSCardDetail): CardSOSCardDetailResult()
    object CardSOSCardDetailFailure: CardSOSCardDetailResult()
}
