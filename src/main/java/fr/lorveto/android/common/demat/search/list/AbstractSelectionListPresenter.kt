/*
 * Keeps a multi-selection of item ids in which a special "All" id excludes every other id. load
 * seeds the selection the first time from the subclass default, select toggles ids and pushes the
 * new selection to the view, and reset hands the selection to the subclass to save before telling
 * the view.
 */
package fr.lorveto.android.common.demat.search.list

import fr.lorveto.android.common.demat.viewmodel.DematSearchListViewModel

/**
 * Shared logic for presenting selectable items, from one selection or an "All".
 */
abstract class AbstractSelectionListPresenter(private val view: SelectableListView) :
    SelectableListPresenter {

    /**
     * Once load or select has run, this list holds either only allItemId or only specific ids, and
     * it is never empty.
     */
    private val selectedIds = mutableListOf<String>()

    abstract val allItemId: String

    /**
     * Returns the live list with no copy, so the returned value changes after later select calls.
     */
    fun currentSelection(): List<String> = selectedIds

    abstract fun getDefaultSelection(): List<String>

    abstract fun getItems(): List<DematSearchListViewModel>

    abstract fun saveSelection()

    /**
     * Example: starting from [all], select("A") gives [A], and select("A") again empties the list,
     * which brings back [all].
     */
    override fun select(id: String) {
        if (id == allItemId) {
            selectedIds.clear()
            selectedIds.add(allItemId)
        } else {
            if (selectedIds.contains(id)) {
                selectedIds.remove(id)
                if (selectedIds.isEmpty()) {
                    selectedIds.add(allItemId)
                }
            } else {
                selectedIds.add(id)
                selectedIds.remove(allItemId)
            }
        }
        view.showSelection(selectedIds)
    }

    /**
     * The selection is kept rather than cleared, and it is saved before the view is told about the
     * reset.
     */
    override fun reset() {
        saveSelection()
        view.onReset()
    }

    override fun load() {
        // A selection is seeded only when the list is empty, so a repeated load keeps the user's
        // current choice.
        if (selectedIds.isEmpty()) {
            val defaultSelection = getDefaultSelection()
            if (defaultSelection.isEmpty()) {
                selectedIds.add(allItemId)
            } else {
                selectedIds.addAll(defaultSelection)
            }
        }
        view.showItems(getItems())
    }
}
