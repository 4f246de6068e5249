/*
 * Wraps a Double percentage as a specification field, with equality and hash based on that value.
 */
package fr.lorveto.comptes.specification.repository

class PercentageField(
    val percentage: Double
) : SpecificationField<Double>(percentage) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentageField) return false

        // Two fields are equal only when compareTo returns zero for their percentages, as with
        // 12.5 against 12.5.
        if (percentage.compareTo(other.percentage) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return percentage.hashCode()
    }

    override fun toString(): String {
        return "PercentageAccountSpecificationField(stringField=$percentage)"
    }
}
