/*
 * Held in Document.bpfAttributes; all three fields are non-null strings.
 */
package fr.lorveto.core.entity.document

data class DocumentBpf(
    val numClient: String,
    val reportType: String,
    val hour: String
)
