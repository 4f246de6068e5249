/*
 * Shows the interactor's document types as a checkable list and saves the chosen ones back as
 * DocumentType values. The starting selection is the session's current document types, and the
 * "all" entry is identified by the name of DocumentType.ALL. Each item id is an enum constant's
 * name, so getItems, getDefaultSelection and saveSelection all pass the same strings around.
 */
package fr.lorveto.android.common.demat.search.list.contracttype

import fr.lorveto.android.common.demat.search.ProductLabelFormatter
import fr.lorveto.android.common.demat.search.list.AbstractSelectionListPresenter
import fr.lorveto.android.common.demat.search.list.SelectableListView
import fr.lorveto.android.common.demat.viewmodel.DematSearchListViewModel
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.core.interactors.demat.DematSearchCriteria.DocumentType

class ContractTypeFilter(
    view: SelectableListView,
    private val interactor: DematInteractor,
    private val helper: ProductLabelFormatter,
) : AbstractSelectionListPresenter(view) {

    override fun getAllItemId(): String = allValue
    private val allValue = DocumentType.ALL.name

    override fun getDefaultSelection(): List<String> {
        return interactor.sessionDocumentTypes.map {
            it.name
        }
    }

    override fun getItems(): List<DematSearchListViewModel> {
        return interactor.getDocumentTypeValues().map {
            DematSearchListViewModel(
                id = it.name,
                title = helper.getProductTypeLabel(it),
                subtitle = "",
                isBlue = false,
                isChecked = selectedItems.contains(it.name),
            )
        }
    }

    override fun saveSelection() {
        interactor.setDocumentTypes(
            selectedItems.map {
                // valueOf turns each id back into its constant and throws IllegalArgumentException
                // on an unknown name. The ids come from getItems and getDefaultSelection, which
                // both use enum names.
                DocumentType.valueOf(it)
            }
        )
    }

}
