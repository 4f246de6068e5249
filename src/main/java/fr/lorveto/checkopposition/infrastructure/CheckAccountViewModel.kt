/*
 * Display-ready account data, where anonymousIban already holds the formatted resource string
 * rather than the raw IBAN.
 */
package fr.lorveto.checkopposition.infrastructure

data class CheckAccountViewModel(
    val accountName: String,
    val anonymousIban: String,
    val userName: String,
    val userType: AccountHolderType,
    val ibanCrypted: String
)
