package fr.lorveto.demat.docsstmts.viewer.domain

import fr.lorveto.core.entity.document.DocumentDefault
import fr.lorveto.core.entity.document.DocumentType
import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory

class DocumentMapper {
    /**
     * Written as an extension inside the mapper, so callers need the mapper in scope, as in
     * with(mapper). The list document becomes the archive services' document: its default
     * attributes carry the family, type, account type, encrypted IBAN and anonymised account
     * number; the list services give no account owner name nor private bank attributes.
     */
    fun Document.toDocument(): fr.lorveto.core.entity.document.Document {
        return fr.lorveto.core.entity.document.Document(
            id = this.id,
            familyType = this.funcCode,
            typeDoc = this.documentType,
            consulted = this.isConsulted,
            idLocation = this.idLobOpaque,
            viDoc = this.viDoc,
            date = this.date,
            labelSubFamily = this.familySubProductLabel,
            isBpf = this.bpf,
            documentType = toDocumentType(this.category),
            contractId = this.contractId,
            accountLabel = this.contractLabel,
            accountOwnerName = null,
            defaultAttributes = DocumentDefault(
                documentFamily = this.docFunction ?: "",
                documentType = this.documentType,
                accountType = this.accountType ?: "",
                ibanCrypted = this.iban,
                anonymousAccountNumber = this.accountNumber,
            ),
            bpfAttributes = null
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
