/*
 * Presenter for searching in documents, where BaseSearchPresenter runs the search. This subclass
 * only supplies the header texts: an empty title, and a subtitle that joins the document types
 * held in the interactor's session.
 */
package fr.lorveto.android.common.demat.search.contract

import fr.lorveto.android.common.demat.search.BaseSearchPresenter
import fr.lorveto.android.common.demat.search.ProductLabelFormatter
import fr.lorveto.android.common.demat.search.SearchView2
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.shared.android.formatter.DateFormatter

/**
 * Specific presenter for searching in documents
 */
class DocumentSearchPresenter(
    view: SearchView2,
    interactor: DematInteractor,
    dateFormatter: DateFormatter,
    private val helper: ProductLabelFormatter,
    errorPresenter: ErrorProvider
) : BaseSearchPresenter(view, interactor, dateFormatter, errorPresenter) {

    override fun getTitle(): String = ""

    /**
     * The subtitle is rebuilt from the session document types on each call, so it reflects the
     * latest saved selection.
     */
    override fun getSubtitle(): String = helper.joinProductTypes(interactor.sessionDocumentTypes)
}
