/*
 * State of the child editing screen: idle, or ready to add or to update a child, each case
 * carrying its display data.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

sealed class OnePrevChildViewState {
    object Idle : OnePrevChildViewState()
    data class AddChildReady(val data: OnPrevChildViewStateDisplayModel) : OnePrevChildViewState()
    data class UpdateChildReady(val data: OnPrevChildViewStateDisplayModel) : OnePrevChildViewState()
}
