/*
 * Bundles the category rows, the account rows and a colour value so a screen can be given its
 * whole filter state at once.
 */
package fr.lorveto.android.common.demat.documentsandstatements.filter.interactor

import fr.lorveto.android.common.demat.documentsandstatements.filter.domain.StatementFilter

data class DocsStmtsStatementFilters(
        val statementTypeList: List<StatementFilter.DocsStmtsStatementTypeFilter>,
        val statementAccountList: List<StatementFilter.DocsStmtsStatementAccountFilter>,
        val filterColor: Int
)
