/*
 * Wraps a month count as a specification field, compared and hashed by the count alone.
 */
package fr.lorveto.comptes.specification.repository

class MonthCountField(
    val months: Int
) : SpecificationField<Int>(months) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthCountField) return false

        if (months != other.months) return false

        return true
    }

    override fun hashCode(): Int {
        // The count itself serves as the hash, so equal counts always hash alike.
        return months
    }

    override fun toString(): String {
        return "MonthCountAccountSpecificationField(stringField=$months)"
    }
}
