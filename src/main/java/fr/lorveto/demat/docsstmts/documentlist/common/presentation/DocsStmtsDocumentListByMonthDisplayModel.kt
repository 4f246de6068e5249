package fr.lorveto.demat.docsstmts.documentlist.common.presentation

/**
 * Documents of one month, already formatted for presentation.
 */
data class DocsStmtsDocumentListByMonthDisplayModel(
    val monthSectionTitle: String,
    val documentList: List<DocsStmtsDocumentDisplayModel>
)
