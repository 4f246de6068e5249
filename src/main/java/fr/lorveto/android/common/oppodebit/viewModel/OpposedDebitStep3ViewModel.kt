/*
 * Flat display strings for the step-three summary: account, contract reference and the chosen
 * operation's details.
 */
package fr.lorveto.android.common.oppodebit.viewModel

data class OpposedDebitStep3ViewModel(
    val accountName: String,
    val contractReference: String,
    val date: String,
    val name: String,
    val number: String,
    val amount: String)
