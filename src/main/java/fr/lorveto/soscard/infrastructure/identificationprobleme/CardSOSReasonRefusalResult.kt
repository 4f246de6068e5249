/*
 * Outcome of a refusal-reason fetch: SuccessForOldCard holds the mapped refusal, and
 * CardSOSReasonRefusalFailure marks a caught network error.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

import fr.lorveto.core.entity.soscard.CardSOSReasonRefusal

sealed class CardSOSReasonRefusalResult {
    data class SuccessForOldCard(val cardSOSReasonRefusal: CardSOSReasonRefusal): CardSOSReasonRefusalResult()
    object CardSOSReasonRefusalFailure: CardSOSReasonRefusalResult()
}
