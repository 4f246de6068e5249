/*
 * Wraps a threeten-backport LocalDate as a specification field, with equality and hash taken from
 * the date alone.
 */
package fr.lorveto.comptes.specification.repository

import org.threeten.bp.LocalDate

class DateField(
    val date: LocalDate
) : SpecificationField<LocalDate>(date) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateField) return false

        // LocalDate equality compares year, month and day.
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "DateAccountSpecificationField(dateField=$date)"
    }
}
