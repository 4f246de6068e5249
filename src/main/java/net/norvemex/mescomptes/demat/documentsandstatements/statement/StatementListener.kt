/*
 * Receives the statements fragment from its onAttach, before super.onAttach runs.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.statement

interface StatementListener {
    fun onStatementClick(statementFragment: StatementFragment)
}
