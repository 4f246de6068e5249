/*
 * Pairs an account's type, which carries its code, with its account number.
 */
package fr.lorveto.demat.initialization.domain

data class Account(
    val name: AccountType,
    val accountNumber: String
)
