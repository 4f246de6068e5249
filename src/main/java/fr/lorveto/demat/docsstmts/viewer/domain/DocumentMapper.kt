package fr.lorveto.demat.docsstmts.viewer.domain

import fr.lorveto.core.entity.document.DocumentDefault
import fr.lorveto.core.entity.document.DocumentType
import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory

class DocumentMapper {
    /**
     * Written as an extension inside the mapper, so callers need the mapper in scope, as in
     * with(mapper).
     */
    fun Document.toDocument(): fr.lorveto.core.entity.document.Document {
        // Two constructor arguments are passed positionally as null, so their meaning depends on
        // parameter order; inserting a named argument before them shifts them.
        return fr.lorveto.core.entity.document.Document(
            idDoc = this.idDoc,
            familyType = this.familyType,
            accountOwnerName = this.accountOwnerName,
            consulted = this.consulted,
            documentType = this.documentType,
            idLocation = this.idLocation,
            date = this.date,
            accountLabel = this.accountLabel,
            bpf = this.bpf,
            documentCategory = toDocumentType(this.category),
            labelSubFamily = this.labelSubFamily,
            contractId = this.contractId,
            null,
            documentDefault = DocumentDefault(
                accountNbr = this.accountNbr ?: "",
                accountOwnerFirstname = this.accountOwnerName,
                accountType = this.accountType ?: "",
                iban = this.iban,
                documentFamily = this.documentFamily,
            ),
            null
        )
    }

    /**
     * The when is exhaustive, so adding a DocumentCategory value fails compilation here until it
     * is mapped.
     */
    private fun toDocumentType(category: DocumentCategory): DocumentType {
        return when (category) {
            DocumentCategory.STATEMENTS -> DocumentType.STATEMENT
            DocumentCategory.CONTRACTS -> DocumentType.CONTRACT
            // Advices map to the MIF2 document type.
            DocumentCategory.ADVICES -> DocumentType.MIF2
        }
    }
}
