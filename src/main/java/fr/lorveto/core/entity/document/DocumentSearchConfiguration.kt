/*
 * Holds a date range; nothing here requires beginDate before endDate.
 */
package fr.lorveto.core.entity.document

data class DocumentSearchConfiguration(
    val beginDate: org.threeten.bp.LocalDate,
    val endDate: org.threeten.bp.LocalDate
)
