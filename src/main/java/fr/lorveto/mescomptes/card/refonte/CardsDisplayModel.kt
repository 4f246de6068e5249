/*
 * Owner groups in display order, plus whether to show the filter.
 */
package fr.lorveto.mescomptes.card.refonte

data class CardsDisplayModel(
    val cardsByOwner: List<CardsByOwnerDisplayModel>,
    val shouldShowFilter: Boolean
)
