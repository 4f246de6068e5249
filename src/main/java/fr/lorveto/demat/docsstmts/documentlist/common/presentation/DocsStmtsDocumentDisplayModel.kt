/*
 * Holds one list row: formatted texts, icon resource id, category and year.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.presentation

import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import org.threeten.bp.Year

/**
 * The date field holds display text only, so year keeps the numeric calendar year.
 */
data class DocsStmtsDocumentDisplayModel(
    val idDoc: String,
    val iconRes: Int,
    val title: String,
    val subtitle: String,
    val date: String,
    val category: DocumentCategory,
    val year: Year
)
