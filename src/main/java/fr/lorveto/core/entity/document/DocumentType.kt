/*
 * Kinds stored in Document.documentType; a `when` needs three branches.
 */
package fr.lorveto.core.entity.document

enum class DocumentType {
    STATEMENT,
    CONTRACT,
    MIF2
}
