/*
 * Models an outcome that either carries a CardEntity or, as Empty, carries nothing.
 */
package fr.lorveto.hubproduct.card.repository

import fr.lorveto.hubproduct.card.domain.CardEntity

sealed class CardResult {
    data class Success(val response: CardEntity) : CardResult()
    object Empty : CardResult()
}
