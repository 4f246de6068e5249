/*
 * Everything the filter screen shows: statement type rows, account rows and the filter colour.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement.filter

data class DocsStmtsFilterDisplayModel(
    val statementTypeList: List<DocsStmtsFilterStatementType>,
    val accountList: List<DocsStmtsFilterAccount>,
    val filterColor: Int
)
