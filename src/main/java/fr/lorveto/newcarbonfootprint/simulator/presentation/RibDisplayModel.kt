/*
 * Display data for one account: a label, the last account-number digits and cryptedIban, all as
 * non-null strings.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

data class RibDisplayModel(
    val label: String,
    val accountNumberLastDigits: String,
    val cryptedIban: String
)
