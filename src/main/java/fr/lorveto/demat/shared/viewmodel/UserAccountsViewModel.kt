/*
 * Display data for one user; UserAccountsSessionSaver writes userId into the session as
 * idPersonne.
 */
package fr.lorveto.demat.shared.viewmodel

data class UserAccountsViewModel(
    val userName: String,
    val userId: String,
    val familyAccounts: List<FamilyAccountsViewModel>
)
