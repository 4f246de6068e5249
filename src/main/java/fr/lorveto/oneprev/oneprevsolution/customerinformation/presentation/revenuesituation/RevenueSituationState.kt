/*
 * The revenue screen is either in its initial state or Ready with a view state.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation

sealed class RevenueSituationState {

    object RevenueSituationInitialState : RevenueSituationState()

    data class Ready(val data: OnePrevRevenueViewState) : RevenueSituationState()
}
