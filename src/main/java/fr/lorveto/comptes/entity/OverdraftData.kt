/*
 * Wraps a single BigDecimal overdraft facility, and takes equality and hash from that amount
 * alone.
 */
package fr.lorveto.comptes.entity

import java.math.BigDecimal

class OverdraftData(val overdraftFacility: BigDecimal) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverdraftData) return false

        // BigDecimal comparison includes scale, so 500 and 500.00 are not equal here.
        if (overdraftFacility != other.overdraftFacility) return false

        return true
    }

    override fun hashCode(): Int {
        return overdraftFacility.hashCode()
    }

    override fun toString(): String {
        return "OverdraftData(overdraftFacility=$overdraftFacility)"
    }
}
