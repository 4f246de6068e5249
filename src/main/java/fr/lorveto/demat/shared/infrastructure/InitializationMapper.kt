/*
 * Contract for mapping domain UserAccounts lists to UserAccountsViewModel lists for display.
 */
package fr.lorveto.demat.shared.infrastructure

import fr.lorveto.demat.initialization.domain.UserAccounts
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel

interface InitializationMapper {

    fun toViewModels(list: List<UserAccounts>): List<UserAccountsViewModel>
}
