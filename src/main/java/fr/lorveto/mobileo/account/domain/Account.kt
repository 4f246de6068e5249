/*
 * Domain account built from JsonAccount fields and shown through the presenter.
 */
package fr.lorveto.mobileo.account.domain

data class Account(
    val accountId: String,
    val accountTitle: String,
    val accountCode: String
)
