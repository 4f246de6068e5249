package fr.lorveto.demat.docsstmts.documentlist.advices

import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocsStmtsDocumentListViewModel
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocumentListMapper
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * [ViewModel] of the documentlist section
 */
class AdviceListViewModel(
    dispatcher: CoroutineDispatcher,
    interactor: AdviceListInteractor,
    documentListByMonthBuilder: DocumentListMapper,
    analyticsWrapper: AnalyticsTracker2
) : DocsStmtsDocumentListViewModel(
    dispatcher,
    interactor,
    documentListByMonthBuilder,
    DocumentCategory.ADVICES,
    analyticsWrapper
)
