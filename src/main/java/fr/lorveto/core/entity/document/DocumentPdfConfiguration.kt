/*
 * Pairs a Document with a nullable idKpi; equality compares both.
 */
package fr.lorveto.core.entity.document

data class DocumentPdfConfiguration(
    val document: Document,
    val idKpi: String?
)
