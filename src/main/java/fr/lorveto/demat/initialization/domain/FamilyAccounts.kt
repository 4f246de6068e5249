/*
 * Groups one family's accounts under its name and type, plus a selection flag.
 */
package fr.lorveto.demat.initialization.domain

data class FamilyAccounts(
    val familyName: String,
    val family: FamilyType,
    val accounts: MutableList<Account>,
    val isSelected: Boolean
)
