/*
 * Folds the checked flags of the statement type child items into one tri-state value for their
 * parent checkbox: On when every child is checked, Off when none is, Indeterminate otherwise.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.statement.filter

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.state.ToggleableState
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementTypeFilter

object StatementTypeCheckState : (SnapshotStateList<StatementTypeFilter>) -> ToggleableState {
    /**
     * @param childrenCheckboxStates The child items whose checked states are combined
     */
    override fun invoke(
        childrenCheckboxStates: SnapshotStateList<StatementTypeFilter>
    ): ToggleableState {
        return when {
            // An empty list satisfies all, so zero children give On.
            childrenCheckboxStates.all { it.isChecked.value } -> ToggleableState.On
            childrenCheckboxStates.none { it.isChecked.value } -> ToggleableState.Off
            else -> ToggleableState.Indeterminate
        }
    }
}
