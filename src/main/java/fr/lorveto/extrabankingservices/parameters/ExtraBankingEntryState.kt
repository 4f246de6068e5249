/*
 * Four display states for the extra banking entry; the view model starts in Loading.
 */
package fr.lorveto.extrabankingservices.parameters

sealed interface ExtraBankingEntryState {
    object Loading : ExtraBankingEntryState

    object Visible : ExtraBankingEntryState

    object Highlighted : ExtraBankingEntryState

    object Hidden: ExtraBankingEntryState
}
