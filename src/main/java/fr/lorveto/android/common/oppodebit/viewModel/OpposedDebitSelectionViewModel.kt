/*
 * Closed set of selection entries: an account with label, number and IBAN, or a user choice with a
 * name and integer type.
 */
package fr.lorveto.android.common.oppodebit.viewModel

sealed class OpposedDebitSelectionViewModel {
    data class OpposedDebitAccountViewModel(val label: String,val number: String, val iban: String) : OpposedDebitSelectionViewModel()

    data class ChoiceOpposedDebitUserViewModel(val name: String, val type: Int) : OpposedDebitSelectionViewModel()

}
