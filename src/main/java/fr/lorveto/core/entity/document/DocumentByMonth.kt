/*
 * Groups documents under one date; nothing checks the list against it.
 */
package fr.lorveto.core.entity.document

data class DocumentByMonth(
    val date: org.threeten.bp.LocalDate,
    val documents: List<Document>
)
