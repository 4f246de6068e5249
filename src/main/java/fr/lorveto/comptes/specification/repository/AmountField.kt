/*
 * Wraps a BigDecimal amount as a specification field, with equality and hashing taken from the
 * amount alone.
 */
package fr.lorveto.comptes.specification.repository

import java.math.BigDecimal

class AmountField(
    val amount: BigDecimal
) : SpecificationField<BigDecimal>(amount) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountField) return false

        // BigDecimal equality also compares scale, so 1.0 and 1.00 make unequal fields.
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String {
        return "AmountAccountSpecificationField(stringField=$amount)"
    }
}
