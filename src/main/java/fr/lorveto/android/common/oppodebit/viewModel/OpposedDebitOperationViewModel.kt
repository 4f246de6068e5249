/*
 * Holds one debit operation row for the list, and implementing OppoDebitViewModel lets it share a
 * list with header rows.
 */
package fr.lorveto.android.common.oppodebit.viewModel

data class OpposedDebitOperationViewModel(val date: String, val name: String, val number: String, val amount: String, val id: String)
    : OppoDebitViewModel {
    override fun toString(): String = "OpposedDebitOperationViewModel(date=$date, name=$name, number=$number, amount=$amount, id=$id)"
}
