/*
 * Outcomes of a card status check. Only Success carries data: the SCA token from the response.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.repository

sealed class CardStatusResult {
    data class Success(val scaToken: String) : CardStatusResult()
    object Failed : CardStatusResult()
    object Expired : CardStatusResult()
    object Blocked : CardStatusResult()
    object Unknown : CardStatusResult()
}
