/*
 * Statements tab of the documents-and-statements screen. Each time it becomes visible it reports
 * the screen to batchWrapper and to trackScreen, and a filter request starts
 * DocsStmtsStatementFilterActivity. On attach it first hands itself to the StatementListener taken
 * from DocumentsStatementsComponent, and only then lets the parent class attach.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.statement

import android.content.Context
import android.os.Bundle
import fr.lorveto.batch.BatchScreen
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.DocsStmtsDematFragment
import net.norvemex.mescomptes.demat.documentsandstatements.DocumentsStatementsComponent
import net.norvemex.mescomptes.demat.documentsandstatements.statement.filter.DocsStmtsStatementFilterActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class StatementFragment : DocsStmtsDematFragment() {

    companion object {
        /**
         * Arguments are set to an empty Bundle, so the fragment always has a non-null arguments
         * object.
         */
        fun newInstance() = StatementFragment().apply { arguments = Bundle() }
    }

    private var filtersApplied = false

    override fun onUserVisible() {
        super.onUserVisible()
        batchWrapper.onScreenViewed(BatchScreen.STATEMENTS)
        trackScreen("Documents et releves", "Documents et releves/releves")
    }

    override fun onFilterRequested() {
        // When the fragment is detached, context is null and the request is dropped without
        // starting anything.
        context?.let { startActivity(DocsStmtsStatementFilterActivity.createIntent(it)) }
    }

    override fun onAttach(context: Context) {
        AppComponentHolder.component.let {
            it.componentRegistry()
                .getComponent(DocumentsStatementsComponent::class.java)
                .statementListener()
        }.onStatementClick(this)
        super.onAttach(context)
    }

    override val titleResId: Int get() = R.string.no_statements_selected_year
    override val shouldShowFilter: Boolean get() = filtersApplied
    override val subtitleResId: Int get() = R.string.document_search_statement_button
    /**
     * Runs before a document opens and logs the document-level screen under the same section name
     * as onUserVisible.
     */
    override fun prepareDocumentOpen() =
        trackScreen(
            "Documents et releves",
            "Documents et releves/releve/document",
        )
}
