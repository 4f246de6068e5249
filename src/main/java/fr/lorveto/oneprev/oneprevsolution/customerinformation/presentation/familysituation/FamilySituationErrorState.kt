/*
 * Error state for the family situation screen: Error or NoError follows whether a message is
 * present, and Reset clears it.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

sealed interface FamilySituationErrorState {
    object Error : FamilySituationErrorState
    object NoError : FamilySituationErrorState
    object Reset : FamilySituationErrorState
}
