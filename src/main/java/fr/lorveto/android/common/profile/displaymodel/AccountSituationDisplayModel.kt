/*
 * One account's name, IBAN, id and checked state, as passed to AccountSituationView.
 */
package fr.lorveto.android.common.profile.displaymodel

data class AccountSituationDisplayModel(val accountName: String, val accountIban: String, val accountId: String, val isChecked: Boolean)
