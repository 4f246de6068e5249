/*
 * Binds the shared document-list view model to statements and adds no behaviour of its own: it
 * forwards the dispatcher, mapper and analytics tracker, and fixes the category to STATEMENTS.
 */
package fr.lorveto.demat.docsstmts.documentlist.statements

import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocsStmtsDocumentListViewModel
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocumentListMapper
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Typing the interactor as StatementListInteractor means only the statement interactor can be
 * injected here.
 */
class StatementListPresenter(
    dispatcher: CoroutineDispatcher,
    interactor: StatementListInteractor,
    documentListByMonthBuilder: DocumentListMapper,
    analyticsWrapper: AnalyticsTracker2
) : DocsStmtsDocumentListViewModel(
    dispatcher,
    interactor,
    documentListByMonthBuilder,
    DocumentCategory.STATEMENTS,
    analyticsWrapper
)
