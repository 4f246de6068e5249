package fr.lorveto.demat.docsstmts.documentlist.common.domain

import org.threeten.bp.LocalDate

/**
 * A document entry of the document list.
 */
data class DocsStmtsDocument(
    val idDoc: String,
    val idContrat: String,
    val dateDoc: LocalDate,
    val libelleSousFamille: String,
    val libelleCompte: String,
    val numeroCompteAnonymise: String?,
    val univers: String,
    val category: DocumentCategory,
    val ibanCrypte: String?,
    val accountType: String?,
    val typeDoc: String,
    val familyType: String,
    val familyDoc: String?,
    val consulted: Boolean,
    val idLocation: String,
    val viDoc: String,
    val isBpf: Boolean
)
