/*
 * Checkbox callback for the statement filter tree. It stores the new value on its own item and,
 * when applyToChildren is set, copies it to every child. It then recomputes the parent tri-state
 * from the children with stateCalculator and mirrors that result onto the first sibling.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.statement.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.state.ToggleableState
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementFilterItem

class CheckedStateUpdater(
    private val applyCheckState: StatementFilterItem,
    private val applyToChildren: Boolean,
    private val children: SnapshotStateList<StatementFilterItem>,
    private val stateCalculator: (SnapshotStateList<StatementFilterItem>) -> ToggleableState,
    private val siblings: SnapshotStateList<StatementFilterItem>,
    private val parentState: MutableState<ToggleableState>,
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        applyCheckState.isChecked.value = isChecked
        if (applyToChildren) {
            children.forEach { it.isChecked.value = isChecked }
        }
        // Children are updated first, so the recalculated parent state sees their new values.
        parentState.updateCheckingState(stateCalculator(children))
        // The first entry is checked only when the aggregated state is fully on
        siblings[0].isChecked.value = when (parentState.readCheckedState()) {
            ToggleableState.On -> true
            ToggleableState.Off, ToggleableState.Indeterminate -> false
        }
    }
}
