/*
 * Binds the shared document-list view model to contracts and adds no behaviour of its own: it
 * forwards the dispatcher, mapper and analytics tracker, and fixes the category to CONTRACTS.
 */
package fr.lorveto.demat.docsstmts.documentlist.contracts

import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocsStmtsDocumentListViewModel
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocumentListMapper
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Typing the interactor as ContractListInteractor means only the contract interactor can be
 * injected here.
 */
class ContractListPresenter(
    dispatcher: CoroutineDispatcher,
    interactor: ContractListInteractor,
    documentListByMonthBuilder: DocumentListMapper,
    analyticsWrapper: AnalyticsTracker2
) : DocsStmtsDocumentListViewModel(
    dispatcher,
    interactor,
    documentListByMonthBuilder,
    DocumentCategory.CONTRACTS,
    analyticsWrapper
)
