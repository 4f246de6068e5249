/*
 * Fetches whether an account is eligible for a given operation through the shared DataRepository,
 * reducing the parsed response to one boolean. fetchClientEligibility wraps both arguments in a
 * request parameter and calls load; transformResponse builds the success result. A
 * BnpNetworkException becomes the shared failure instance, and any other exception propagates.
 * buildCacheKey returns null for every parameter.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ClientEligibilityRepository(
        dataSource: DataSource<ClientEligibilityRequestParam, JsonClientEligibilityResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<ClientEligibilityRequestParam, JsonClientEligibilityResponse, ClientEligibilityResult>(dataSource, cacheManager, exceptionLogger) {

    fun fetchClientEligibility(accountNumber: String, operation: String): ClientEligibilityResult {
        return try {
            load(ClientEligibilityRequestParam(accountNumber, operation))
        } catch (exception: BnpNetworkException) {
            ClientEligibilityResult.ClientEligibilityFailure.instance
        }
    }

    override fun transformResponse(response: JsonClientEligibilityResponse): ClientEligibilityResult.ClientEligibilitySuccess {
        return ClientEligibilityResult.ClientEligibilitySuccess(isEligible(response.operations))
    }

    override fun buildCacheKey(param: ClientEligibilityRequestParam): String? = null

    // Only the first returned operation decides the eligibility
    internal fun isEligible(eligibilities: List<JsonClientOperation>): Boolean {
       // An empty list yields false; with flags [true, false] the result is true because later
       // entries are never read.
       return eligibilities.firstOrNull()?.eligibility ?: false
    }
}
