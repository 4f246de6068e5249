/*
 * Pairs universe filter items with account-number filter items for one filter screen.
 */
package fr.lorveto.demat.docsstmts.filter.domain

data class DocsStmtsFilter(
    val universFilter: List<DocsStmtsFilterItem>,
    val accountNumberFilters: List<DocsStmtsFilterItem>
)
