/*
 * Groups a number, name, contract reference, date, amount and IBAN, all as strings.
 */
package fr.lorveto.core.entity.oppodebit

data class OpposedDebitPrepaConfiguration(
    val number: String,
    val name: String,
    val refContract: String,
    val date: String,
    val amount: String,
    val iban: String
)
