/*
 * Describes one document, dated with ThreeTenBP LocalDate; the two attribute objects are nullable,
 * and nothing here ties isBpf to bpfAttributes being set.
 */
package fr.lorveto.core.entity.document

data class Document(
    val id: String,
    val familyType: String,
    val typeDoc: String,
    val consulted: Boolean,
    val idLocation: String,
    val viDoc: String,
    val date: org.threeten.bp.LocalDate,
    val labelSubFamily: String,
    val isBpf: Boolean,
    val documentType: DocumentType,
    val contractId: String?,
    val accountLabel: String?,
    val accountOwnerName: String?,
    val defaultAttributes: DocumentDefault?,
    val bpfAttributes: DocumentBpf?
)
