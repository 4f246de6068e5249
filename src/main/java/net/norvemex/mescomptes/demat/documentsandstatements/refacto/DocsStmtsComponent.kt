/*
 * Gives the documents and statements screens their dependencies. Two inject overloads fill the
 * filter activity and the viewer activity. Six getters hand out the presentation objects for the
 * tabs, contracts, statements, advices, last documents and required actions. DocsStmtsNewFragment
 * gets this component from the app scope manager when it attaches and disposes of it when it
 * detaches.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto

import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListViewModel
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListPresenter
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListPresenter
import fr.lorveto.demat.docsstmts.recent.lastdocuments.presentation.LastDocumentsViewModel
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionsViewModel
import fr.lorveto.demat.docsstmts.tabs.presentation.DocsStmtsTabsViewModel
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.filter.DocsStmtsFilterActivity
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.viewer.DocsStmtsNewViewerActivity

interface DocsStmtsComponent {
    fun inject(activity: DocsStmtsFilterActivity)
    fun inject(activity: DocsStmtsNewViewerActivity)
    fun getTabsPresenter(): DocsStmtsTabsViewModel
    fun getContractsPresenter(): ContractListPresenter
    fun getStatementsPresenter(): StatementListPresenter
    fun getAdvicesPresenter(): AdviceListViewModel
    fun getLastDocumentsPresenter(): LastDocumentsViewModel
    fun getRequiredActionsPresenter(): RequiredActionsViewModel
}
