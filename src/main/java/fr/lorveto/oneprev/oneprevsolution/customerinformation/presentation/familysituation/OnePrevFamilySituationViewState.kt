/*
 * Screen state for the family situation: Idle before the first refresh, then Ready with the full
 * display model.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

sealed class OnePrevFamilySituationViewState {
    object Idle: OnePrevFamilySituationViewState()
    data class Ready(val data: OnePrevFamilySituationViewStateDisplayModel) : OnePrevFamilySituationViewState()
}
