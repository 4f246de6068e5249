/*
 * Closed set of ceiling outcomes: Success holds the card, Blocked marks a blocking code, and Error
 * covers other failures.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.core.entity.soscard.SosCardSingleton

sealed class CardSOSCeilingResult {
    object Error: CardSOSCeilingResult()
    data class Success(val cardSOSCeiling: SosCardSingleton): CardSOSCeilingResult()
    object Blocked: CardSOSCeilingResult()
}
