/*
 * Step-two screen content: a header string plus a list whose items may be header or operation
 * rows, both typed as OppoDebitViewModel.
 */
package fr.lorveto.android.common.oppodebit.viewModel

data class OpposedDebitStep2ViewModel(val header: String, val operationsList: List<OppoDebitViewModel>) {
    override fun toString(): String = "OpposedDebitStep2ViewModel(" +
            "header=$header," +
            " operationsList=$operationsList)"
}
