/*
 * Declares the accessors of the documents feature component, each returning a callback or listener
 * for one sub-screen or for the statement filter.
 */
package net.norvemex.mescomptes.demat.documentsandstatements

import net.norvemex.mescomptes.demat.documentsandstatements.advice.AdviceCallback
import net.norvemex.mescomptes.demat.documentsandstatements.contract.ContractCallback
import net.norvemex.mescomptes.demat.documentsandstatements.recent.RecentCallback
import net.norvemex.mescomptes.demat.documentsandstatements.statement.StatementListener
import net.norvemex.mescomptes.demat.documentsandstatements.statement.filter.FilterSelectionListener

/**
 * Its class object is the key that the fragment's onDestroy removes from the app-wide component
 * registry.
 */
interface DocumentsStatementsComponent {
    fun getRecent(): RecentCallback
    fun getStatement(): StatementListener
    fun getContract(): ContractCallback
    fun getAdvice(): AdviceCallback
    fun getStatementFilter(): FilterSelectionListener
}
