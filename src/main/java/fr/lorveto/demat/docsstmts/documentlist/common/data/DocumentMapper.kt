/*
 * Converts one JSON document into a domain Document, adding the category and family type supplied
 * by the caller. Documents without an id or date are rejected with null, which the repository
 * filters out. Optional text fields fall back to empty strings so the domain model gets non-null
 * labels, while the remaining fields are copied unchanged.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.data

import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory

class DocumentMapper {

    fun toDomain(
        jsonDocument: JsonDocsStmtsDocument,
        category: DocumentCategory,
        familyType: String
    ): Document? =
        jsonDocument.run {
            // An id that is null, empty or only whitespace, or a missing date, makes the document
            // unusable and it is skipped.
            if(idDoc.isNullOrBlank() || dateDoc == null) return null
            Document(
                id = idDoc,
                contractId = idContrat ?: "",
                date = dateDoc,
                familySubProductLabel = libelleSousFamille ?: "",
                contractLabel = libelleCompte ?: "",
                accountNumber = numeroCompteAnonymise ?: "",
                universe = univers ?: "",
                category = category,
                iban = ibanCrypte,
                accountType = accountType,
                documentType = typeDoc,
                funcCode = familyType,
                docFunction = familyDoc,
                isConsulted = consulted,
                idLobOpaque = idLocation ?: "undefined",
                viDoc = viDoc,
                bpf = isBpf
            )
        }

    companion object
}
