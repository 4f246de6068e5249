/*
 * One selectable filter entry, holding its matching id, display label and starting checked state.
 */
package fr.lorveto.demat.docsstmts.filter.domain

data class DocsStmtsFilterItem(
    val id: String,
    val label: String,
    val isInitiallyChecked: Boolean
)
