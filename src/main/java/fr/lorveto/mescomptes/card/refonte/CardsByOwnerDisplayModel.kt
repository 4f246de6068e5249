/*
 * One owner's name with that owner's cards in display order.
 */
package fr.lorveto.mescomptes.card.refonte

data class CardsByOwnerDisplayModel(
    val ownerName: String,
    val cards: List<CardItemDisplayModel>
)
