/*
 * Presents one list of documents grouped by month. The subclass fetches the groups once. load
 * shows either a no-result message for the session dates, or a header with the document count
 * followed by the mapped rows. openDocument looks up a file among the same cached groups. Errors
 * become ErrorDisplayModel values through the ErrorProvider and go to DocumentListView.
 */
package fr.lorveto.android.common.demat.search

import android.content.res.Resources
import fr.lorveto.android.common.AppPlurals
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.demat.viewmodel.DematSearchResultHeaderViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.document.DocumentByMonth
import fr.lorveto.core.interactors.demat.DematException
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.core.repository.document.DocumentCauseException
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException

abstract class DocumentListPresenter(
    private val view: DocumentListView,
    private val interactor: DematInteractor,
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
    private val helper: DocumentViewModelMapper,
    private val errorPresenter: ErrorProvider
) : DocumentSearchListener {

    abstract fun fetchDocuments(): List<DocumentByMonth>

    /**
     * Lazy, so fetchDocuments runs on first access only, and later load and openDocument calls
     * reuse the same list; if that first fetch throws, the next access runs it again.
     */
    val documents: List<DocumentByMonth> by lazy { fetchDocuments() }

    override fun openDocument(id: String) {
        try {
            // The lookup searches the cached groups, so calling openDocument before load also
            // triggers the fetch.
            view.showFile(interactor.findDocumentFile(documents, id))
        } catch (e: DocumentCauseException) {
            // This clause comes first, so a DocumentCauseException lands here even if it is also a
            // DematException; the provider then gets null rather than the exception.
            view.showError(errorPresenter.toError(null))
        } catch (e: DematException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * Counts documents across all month groups; for example, groups holding 2 and 3 documents give
     * 5.
     */
    fun countDocuments(): Int = documents.map { it.documents }.flatten().size

    override fun load() {
        try {
            // An empty fetch shows a message built from the session begin and end dates instead of
            // an empty list.
            if (documents.isEmpty()) {
                val string = resources.getString(
                    StringResources.searchNoResult,
                    dateFormatter.formatSmallDate(interactor.sessionBeginDate),
                    dateFormatter.formatSmallDate(interactor.sessionEndDate)
                )
                view.showMessage(string)
            } else {
                // The header goes first, with the plural form chosen by the total count and the
                // same count filled into the text, followed by the mapper's rows.
                view.showItems(
                    listOf(
                        DematSearchResultHeaderViewModel(
                            resources.getQuantityString(
                                AppPlurals.documentCount,
                                countDocuments(),
                                countDocuments()
                            )
                        )
                    ) + helper.toViewModels(documents)
                )
            }
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

}
