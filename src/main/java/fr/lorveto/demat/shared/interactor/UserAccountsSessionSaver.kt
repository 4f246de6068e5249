/*
 * Turns the screen's user view models back into session people and replaces the store's people
 * with them in a single call. Each family keeps only its code and selection flag, and user names,
 * accounts, display mode and checkbox visibility are dropped.
 */
package fr.lorveto.demat.shared.interactor

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.subscription.session.infrastructure.FamilySelection
import fr.lorveto.demat.subscription.session.infrastructure.Person
import fr.lorveto.demat.subscription.session.infrastructure.SessionStore

class UserAccountsSessionSaver(
    private val subscriptionSessionRepository: SessionStore
) {
    fun saveUserAccounts(userAccountsViewModel: List<UserAccountsViewModel>) {
        subscriptionSessionRepository.replacePeople(userAccountsViewModel.map {
            Person(idPersonne = it.userId, it.familyAccounts.map { c ->
                FamilySelection(
                    codeFamille = c.familyCode,
                    indicSelection = c.isSelected
                )
            })
        })
    }
}
