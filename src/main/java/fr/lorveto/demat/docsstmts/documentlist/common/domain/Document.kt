package fr.lorveto.demat.docsstmts.documentlist.common.domain

import org.threeten.bp.LocalDate

/**
 * A document of the documents and statements lists (the list and last documents services' entry, built by the data
 * DocumentMapper from JsonDocsStmtsDocument; the names are the data mapper's). The family code (the service's familyType) is [funcCode]
 * (R001/R002/R003, see DocumentCategory.code); [accountNumber] is the anonymised account number; [idLobOpaque] is the
 * location id the viewer downloads the file with.
 */
data class Document(
    val id: String,
    val contractId: String,
    val date: LocalDate,
    val familySubProductLabel: String,
    val contractLabel: String,
    val accountNumber: String,
    val universe: String,
    val category: DocumentCategory,
    val iban: String?,
    val accountType: String?,
    val documentType: String,
    val funcCode: String,
    val docFunction: String?,
    val isConsulted: Boolean,
    val idLobOpaque: String,
    val viDoc: String,
    val bpf: Boolean
)
