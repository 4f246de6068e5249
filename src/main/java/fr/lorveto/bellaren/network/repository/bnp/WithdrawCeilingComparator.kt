/*
 * Sorts card ceilings by ceilingValue from smallest to largest with compareValues, where a null
 * value comes before any non-null value.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.CardCeilingValue

class WithdrawCeilingComparator : Comparator<CardCeilingValue> {
    override fun compare(first: CardCeilingValue, second: CardCeilingValue): Int = compareValues(first.ceilingValue,
                                                                                             second.ceilingValue)
}
