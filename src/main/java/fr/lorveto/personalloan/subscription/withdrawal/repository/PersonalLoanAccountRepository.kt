/*
 * Loads the accounts through the cached repository under the API_PRET_PERSO_COMPTES key and
 * reduces the outcome to Success or Empty. A network exception and an empty list both become
 * Empty, so callers cannot tell them apart. clearCache removes the entry stored under that same
 * key.
 */
package fr.lorveto.personalloan.subscription.withdrawal.repository

import fr.lorveto.personalloan.subscription.withdrawal.domain.PersonalLoanAccountEntity
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class PersonalLoanAccountRepository(
    dataSource: DataSource<String, JsonPersonalLoanAccountResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<String, JsonPersonalLoanAccountResponse>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Load the personal loan accounts.
     */
    fun loadAccounts(param: String): PersonalLoanAccountsResponse {
        return try {
            // The endpoint key is passed along with the id to fetchAndTransform, and the result is
            // built by transformToEntity.
            fetchAndTransform(param, ServiceEndpoint.API_PRET_PERSO_COMPTES.key, ::transformToEntity)
        } catch (e: BnpNetworkException) {
            PersonalLoanAccountsResponse.Empty
        }
    }

    /**
     * Two JSON accounts, for example, give a Success with two entities built from idKacCavEligible
     * and cavEligibleRib, while zero accounts give Empty.
     */
    private fun transformToEntity(response: JsonPersonalLoanAccountResponse) : PersonalLoanAccountsResponse {
        return if (response.accounts.isNotEmpty()) PersonalLoanAccountsResponse.Success(response.accounts.map { PersonalLoanAccountEntity(it.idKacCavEligible, it.cavEligibleRib) }) else PersonalLoanAccountsResponse.Empty
    }

    fun clearCache() {
        cacheManager.remove(ServiceEndpoint.API_PRET_PERSO_COMPTES.key)
    }
}
