/*
 * Checks whether an account may sign, through the shared DataRepository, and reduces the response
 * to one boolean. fetchSignatureEligibility passes the account number straight to load, and
 * transformResponse wraps the flag in a success result. A BnpNetworkException returns the shared
 * failure instance, and other exceptions propagate. buildCacheKey returns null for every account.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class SignatureEligibilityRepository(
        dataSource: DataSource<String, JsonSignatureEligibilityResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<String, JsonSignatureEligibilityResponse, SignatureEligibilityResult>(dataSource, cacheManager, exceptionLogger) {

    fun fetchSignatureEligibility(accountNumber: String): SignatureEligibilityResult {
        return try {
            load(accountNumber)
        } catch (exception: BnpNetworkException) {
            SignatureEligibilityResult.SignatureEligibilityFailure.instance
        }
    }

    override fun transformResponse(response: JsonSignatureEligibilityResponse): SignatureEligibilityResult.SignatureEligibilitySuccess {
        return SignatureEligibilityResult.SignatureEligibilitySuccess(isSignatureEligible(response.eligibilities))
    }

    override fun buildCacheKey(param: String): String? = null

    // Only the first returned eligibility is taken into account
    internal fun isSignatureEligible(eligibilities: List<Eligibility>): Boolean {
        // An empty list gives false; with flags [false, true] the result is false because only
        // index zero is read.
        return eligibilities.firstOrNull()?.eligibility ?: false
    }
}
