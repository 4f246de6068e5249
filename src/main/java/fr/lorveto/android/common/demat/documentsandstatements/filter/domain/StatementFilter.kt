/*
 * Models one row of the statement filter screen. A row filters either by document category, keyed
 * by a ProductType, or by account, keyed by a string id with an optional masked number shown as
 * its sub-label.
 */
package fr.lorveto.android.common.demat.documentsandstatements.filter.domain

import fr.lorveto.core.interactors.demat.DematSearchCriteria

sealed class StatementFilter {
    data class DocsStmtsStatementTypeFilter(
            val id: DematSearchCriteria.ProductType,
            val label: String,
            val isChecked: Boolean
    ) : StatementFilter()

    data class DocsStmtsStatementAccountFilter(
            val id: String,
            val subLabel: String?,
            val label: String,
            val isChecked: Boolean
    ) : StatementFilter()
}
