/*
 * Pairs an OpposedUser with one account's label, number, IBAN and favorite flag.
 */
package fr.lorveto.core.entity.oppodebit

data class OpposedAccount(
    val user: OpposedUser,
    val label: String,
    val number: String,
    val iban: String,
    val isFavorite: Boolean
)
