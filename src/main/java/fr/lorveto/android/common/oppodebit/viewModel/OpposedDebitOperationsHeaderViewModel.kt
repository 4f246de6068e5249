/*
 * Section header row that shares the OppoDebitViewModel list type with operation rows.
 */
package fr.lorveto.android.common.oppodebit.viewModel

data class OpposedDebitOperationsHeaderViewModel(val label: String) : OppoDebitViewModel
