/*
 * Pairs one ceiling amount with a list of associated integer ceilings.
 */
package fr.lorveto.core.entity.card.ceiling

data class CardCeilingValue(
    val ceilingValue: Int,
    val ceilingAssociated: List<Int>
)
