/*
 * Four screen states for the cards list; only Ready carries display data.
 */
package fr.lorveto.mescomptes.card.refonte

sealed interface CardsState {
    object Loading : CardsState
    object LoadError : CardsState
    object Empty : CardsState
    data class Ready(val cardsListDisplayModel: CardsDisplayModel) : CardsState
}
