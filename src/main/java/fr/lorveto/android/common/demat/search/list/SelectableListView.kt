package fr.lorveto.android.common.demat.search.list

import fr.lorveto.android.common.demat.viewmodel.DematSearchListViewModel

/**
 * Callbacks a presenter uses to show items, the current selection and a reset.
 */
interface SelectableListView {

    fun onReset()

    fun showSelection(selectedIds: List<String>)

    fun showItems(items: List<DematSearchListViewModel>)
}
