/*
 * Pairs a numeric due-date value with its text label.
 */
package fr.lorveto.livreta.common.domain

data class DueDate(
    val dueDateValue: Int,
    val libDueDate: String
)
