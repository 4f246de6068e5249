/*
 * Family header row: its label and formatted total amount.
 */
package fr.lorveto.udc.accounts.infrastructure

data class FamilyDisplayModel(
    val label: String,
    val amount: String,
)
