/*
 * Holds the date and global amount strings shown in an account synthesis.
 */
package fr.lorveto.bourse.newmarket.infrastructure.displaymodel

data class AccountSynthesisDisplayModel(
    val date: String,
    val globalAmount: String
)
