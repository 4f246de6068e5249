/*
 * Shows document categories (ProductType) as a checkable list and saves the chosen ones back to
 * the interactor. The categories offered depend on whether the session has expired. The starting
 * selection is the session's current categories, and the "all" entry uses the name of
 * ProductType.ALL.
 */
package fr.lorveto.android.common.demat.search.list.statementtype

import fr.lorveto.android.common.demat.search.ProductLabelFormatter
import fr.lorveto.android.common.demat.search.list.AbstractSelectionListPresenter
import fr.lorveto.android.common.demat.search.list.SelectableListView
import fr.lorveto.android.common.demat.viewmodel.DematSearchListViewModel
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.core.interactors.demat.DematSearchCriteria.ProductType
import fr.lorveto.shared.session.SessionStore

class StatementTypeFilter(
    view: SelectableListView,
    private val interactor: DematInteractor,
    private val sessionRepository: SessionStore,
    private val helper: ProductLabelFormatter,
) : AbstractSelectionListPresenter(view) {

    override fun getAllItemId(): String = allValue
    private val allValue = ProductType.ALL.name

    override fun getDefaultSelection(): List<String> {
        return interactor.sessionDocumentCategories.map {
            it.name
        }
    }

    override fun getItems(): List<DematSearchListViewModel> {
        return interactor
            .filterDocumentTypes(sessionRepository.isExpired())
            .map {
                DematSearchListViewModel(
                    id = it.name,
                    title = helper.getCategoryLabel(it),
                    subtitle = "",
                    isBlue = false,
                    isChecked = interactor.sessionDocumentCategories.contains(it),
                )
            }
    }

    override fun saveSelection() {
        interactor.setDocumentCategories(
            selectedItems.map {
                // Ids are enum names produced in getItems, so valueOf maps them back. An unknown
                // name would throw IllegalArgumentException.
                ProductType.valueOf(it)
            }
        )
    }

}
