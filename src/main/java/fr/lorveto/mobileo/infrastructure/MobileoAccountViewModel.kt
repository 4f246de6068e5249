/*
 * Carries an account's identifier, title and code as display strings.
 */
package fr.lorveto.mobileo.infrastructure

data class MobileoAccountViewModel(
    val accountId: String,
    val accountTitle: String,
    val accountCode: String
)
