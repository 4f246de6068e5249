/*
 * Holds a document type and whether single types should be dropped.
 */
package fr.lorveto.edoc.interactor.edoclist

import fr.lorveto.edoc.domain.DocumentType

data class DocumentTypeFilter(
        val shouldRemoveSingleType: Boolean,
        val documentType: DocumentType
)
