/*
 * Plugs statements into the shared document list. View handling, formatting and error display are
 * all passed to DocumentListPresenter, and this class only chooses the data source.
 */
package fr.lorveto.android.common.demat.search.statement

import android.content.res.Resources
import fr.lorveto.android.common.demat.search.DocumentListPresenter
import fr.lorveto.android.common.demat.search.DocumentListView
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.document.DocumentByMonth
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.shared.android.formatter.DateFormatter

class StatementSearchPresenter(
    view: DocumentListView,
    private val interactor: DematInteractor,
    resources: Resources,
    dateFormatter: DateFormatter,
    helper: DocumentViewModelMapper,
    errorPresenter: ErrorProvider,
) : DocumentListPresenter(
    view,
    interactor,
    resources,
    dateFormatter,
    helper,
    errorPresenter
) {
    /**
     * The interactor is also kept as a private property, on top of being passed to the base class,
     * so this override can call it for statements grouped by month.
     */
    override fun fetchDocuments(): List<DocumentByMonth> = interactor.getStatementsByMonth()

}
