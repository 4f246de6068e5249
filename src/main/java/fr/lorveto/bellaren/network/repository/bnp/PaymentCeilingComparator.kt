/*
 * Orders card ceilings in ascending order of ceilingValue using compareValues, which places a null
 * value before any non-null one.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.CardCeilingValue

class PaymentCeilingComparator : Comparator<CardCeilingValue> {
    override fun compare(first: CardCeilingValue, second: CardCeilingValue): Int = compareValues(first.ceilingValue,
                                                                                             second.ceilingValue)
}
