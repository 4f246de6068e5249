package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.CardCeilingValue

/**
 * Orders ceilings ascending by ceilingValue. compareValues puts a null value first.
 */
class PaymentCeilingComparator : Comparator<CardCeilingValue> {
    override fun compare(p0: CardCeilingValue, p1: CardCeilingValue): Int = compareValues(p0.ceilingValue,
                                                                                          p1.ceilingValue)
}
