/*
 * Wraps the single account number string that the step-four view shows.
 */
package fr.lorveto.android.common.oppodebit.viewModel

data class OpposedDebitStep4ViewModel(val number: String)
