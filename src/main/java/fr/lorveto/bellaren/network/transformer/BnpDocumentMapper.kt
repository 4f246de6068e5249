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
            familyId = familyType,
            typeId = document.typeDoc,
            isConsulted = document.isConsulted,
            location = document.idLocalisation ?: UNDEFINED_VALUE,
            documentUrl = document.viDocDocument,
            date = DateHelper.toLocalDate(document.dateDoc),
            subFamilyLabel = document.libelleSousFamille,
            isSpecial = document.isSpecialBpf,
            type = documentType,
            idContract = document.idContrat,
            accountLabel = document.libelleCompte,
            accountHolderLabel = document.nomTitulaireCompte,
            details = if (!document.isSpecialBpf) toDocumentDetails(document) else null,
            head = if (document.isSpecialBpf) toDocumentHeader(document) else null
        )

    private fun toDocumentHeader(document: BnpDocument) = DocumentBpf(
        activiteDoc = document.numClient,
        periodeDoc = document.typeReport,
        resumeDoc = document.heureDoc
    )

    /**
     * Field names here do not line up with the source fields; each target receives the value
     * shown, not its namesake.
     */
    private fun toDocumentDetails(document: BnpDocument) = DocumentDefault(
        module = document.famDoc,
        typeCompte = document.typeDoc,
        canal = document.typeCompte,
        paysAnSouscritCompte = document.ibanCrypte,
        typeVersementAnnulCompte = document.numeroCompteAnonymise
    )

    companion object {
        // Stands in for a missing location so Document.location is never null.
        private val UNDEFINED_VALUE = "undefined"
    }
}
