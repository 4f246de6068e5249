/*
 * Turns a network BnpDocument into a domain Document, copying the shared fields and converting the
 * date through DateHelper. The isSpecialBpf flag picks exactly one attribute block: DocumentBpf
 * for special documents and DocumentDefault otherwise, with the other left null.
 */
package fr.lorveto.bellaren.network.transformer

import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentBpf
import fr.lorveto.core.entity.document.DocumentDefault
import fr.lorveto.core.entity.document.DocumentType
import fr.lorveto.bellaren.network.model.bnp.document.BnpDocument
import fr.lorveto.shared.network.helpers.DateHelper

/**
 * Performs mappings between [BnpDocument] and [Document].
 */
class BnpDocumentMapper {

    /**
     * @return a [Document] based on provided [BnpDocument] and [DocumentType].
     */
    fun toDocument(document: BnpDocument, familyType: String, documentType: DocumentType) =
        Document(
            id = document.idDoc,
            familyType = familyType,
            typeDoc = document.typeDoc,
            consulted = document.isConsulted,
            idLocation = document.idLocalisation ?: UNDEFINED_VALUE,
            viDoc = document.viDocDocument,
            date = DateHelper.toLocalDate(document.dateDoc),
            labelSubFamily = document.libelleSousFamille,
            isBpf = document.isSpecialBpf,
            documentType = documentType,
            contractId = document.idContrat,
            accountLabel = document.libelleCompte,
            accountOwnerName = document.nomTitulaireCompte,
            defaultAttributes = if (!document.isSpecialBpf) toDocumentDetails(document) else null,
            bpfAttributes = if (document.isSpecialBpf) toDocumentHeader(document) else null
        )

    /**
     * Built only when isSpecialBpf is true, so the client number, report type and hour are never
     * read for other documents.
     */
    private fun toDocumentHeader(document: BnpDocument) = DocumentBpf(
        numClient = document.numClient,
        reportType = document.typeReport,
        hour = document.heureDoc
    )

    /**
     * Built for every document that is not special BPF; typeDoc is copied here as well as onto the
     * Document itself.
     */
    private fun toDocumentDetails(document: BnpDocument) = DocumentDefault(
        documentFamily = document.famDoc,
        documentType = document.typeDoc,
        accountType = document.typeCompte,
        ibanCrypted = document.ibanCrypte,
        anonymousAccountNumber = document.numeroCompteAnonymise
    )

    companion object {
        // Stored as idLocation when the document has no idLocalisation, so the Document never
        // receives null there.
        private val UNDEFINED_VALUE = "undefined"
    }
}
