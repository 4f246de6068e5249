package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.CardCeilingValue

/**
 * Same ascending order by ceilingValue as PaymentCeilingComparator, with null first.
 */
class WithdrawCeilingComparator : Comparator<CardCeilingValue> {
    override fun compare(p0: CardCeilingValue, p1: CardCeilingValue): Int = compareValues(p0.ceilingValue,
                                                                                          p1.ceilingValue)
}
