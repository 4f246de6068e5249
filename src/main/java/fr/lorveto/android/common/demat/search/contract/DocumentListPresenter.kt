/*
 * Presenter for the contract document list, where BaseDocumentListPresenter does the work of
 * showing and formatting documents. This subclass only chooses the source, which is the
 * interactor's contract documents grouped by month.
 */
package fr.lorveto.android.common.demat.search.contract

import android.content.res.Resources
import fr.lorveto.android.common.demat.search.BaseDocumentListPresenter
import fr.lorveto.android.common.demat.search.DocumentListView
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.document.DocumentByMonth
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.shared.android.formatter.DateFormatter

/**
 * Specific presenter for listing documents from contract.
 */
class DocumentListPresenter(
    view: DocumentListView,
    private val interactor: DematInteractor,
    resources: Resources,
    dateFormatter: DateFormatter,
    helper: DocumentViewModelMapper,
    errorPresenter: ErrorProvider
) : BaseDocumentListPresenter(view, interactor, resources, dateFormatter, helper, errorPresenter) {

    /**
     * The base presenter calls this to get its data, so swapping the interactor call here changes
     * what the whole list shows.
     */
    override fun fetchDocuments(): List<DocumentByMonth> = interactor.getContractsByMonth()
}
