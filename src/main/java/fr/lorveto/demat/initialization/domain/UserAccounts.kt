/*
 * Holds one user's name, id and mutable list of per-family account groups.
 */
package fr.lorveto.demat.initialization.domain

data class UserAccounts(
    val userName: String,
    val userId: String,
    val familyAccounts: MutableList<FamilyAccounts>
)
