/*
 * Receives the filter activity at the start of its onCreate, before super.onCreate.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.statement.filter

interface FilterSelectionListener {
    fun onFilterSelected(activity: DocsStmtsStatementFilterActivity)
}
