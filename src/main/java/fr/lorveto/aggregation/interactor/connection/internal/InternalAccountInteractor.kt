/*
 * Links an account by saving agency and account numbers as credentials, and unlinks by refreshing
 * a separate Refreshable; each result is the repository call's own.
 */
package fr.lorveto.aggregation.interactor.connection.internal

import fr.lorveto.aggregation.repository.CredentialRepository
import fr.lorveto.aggregation.repository.Refreshable

class InternalAccountInteractor(
    private val repository: CredentialRepository,
    private val repo: Refreshable
) {
    fun linkAccount(
        agencyNumber: String,
        accountNumber: String
    ) = repository.saveCredentials(agencyNumber, accountNumber)

    fun unlinkAccount() = repo.refresh()
}
