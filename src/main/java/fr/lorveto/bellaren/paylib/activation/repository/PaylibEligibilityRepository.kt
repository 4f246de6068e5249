/*
 * Serves Paylib eligibility through a cached repository and maps the raw JSON response into
 * PaylibEligibility. fetchEligibility calls fetchAndTransform with the WS_PAYLIB_ELIGIBILITY_V3
 * cache key, converts the response through toEligibility, and turns a BnpNetworkException into
 * null. invalidateCache removes the entry stored under that same key.
 */
package fr.lorveto.bellaren.paylib.activation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class PaylibEligibilityRepository(
    dataSource: DataSource<Unit, JsonPaylibEligibilityResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonPaylibEligibilityResponse>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Returns null both on a network failure and on an error code outside errorCodes, so null
     * alone does not tell these cases apart; PaylibEligibilityFailure comes only from the listed
     * codes.
     */
    fun fetchEligibility(): PaylibEligibility? {
        var result: PaylibEligibility?

        try {
            result = fetchAndTransform(
                param = Unit,
                cacheKey = ServiceEndpoint.WS_PAYLIB_ELIGIBILITY_V3.key,
                transformToEntityLambda = { toEligibility(it) }
            )
        } catch (networkException: BnpNetworkException) {
            result = null
        }

        return result
    }

    private fun toEligibility(response: JsonPaylibEligibilityResponse): PaylibEligibility? {
        // Missing accounts become an empty list. hasPhoneNumberError is false only when codeOpNine
        // is present and not in unverifiedCodes: 81 gives true, 5 gives false, and a missing user
        // or codeOpNine gives true.
        return when (response) {
            is JsonPaylibEligibilityResponse.JsonPaylibEligibilitySuccessResponse -> PaylibEligibility.PaylibEligibilitySuccess(
                accounts = response.accounts?.map { account ->
                    PaylibAccount(
                        cypheredSupportType = account.cypheredSupportType,
                        preferential = account.preferential,
                        supportAccount = account.supportAccount,
                        supportTypeAccount = account.supportTypeAccount
                    )
                } ?: listOf(),
                hasAvailableWallet = response.hasAvailableWallet,
                user = response.user?.let {
                    PaylibUser(
                        civility = it.civility,
                        email = it.email,
                        userId = it.userId,
                        keyPassDeviceName = it.keyPassDeviceName,
                        lastName = it.lastName,
                        telephoneNumber = it.telephoneNumber
                    )
                },
                hasPhoneNumberError = response.user?.codeOpNine?.let { unverifiedCodes.contains(it) } ?: true
            )
            is JsonPaylibEligibilityResponse.JsonPaylibEligibilityErrorResponse -> if (errorCodes.contains(response.code)) {
                PaylibEligibility.PaylibEligibilityFailure
            } else {
                null
            }
        }
    }

    fun invalidateCache() {
        cacheManager.remove(ServiceEndpoint.WS_PAYLIB_ELIGIBILITY_V3.key)
    }

    companion object {
        /**
         * Error codes that map to PaylibEligibilityFailure; for example 703 fails, while 702 or
         * 500 yield null.
         */
        private val errorCodes = listOf(701, 703, 704, 705, 706, 707, 708, 709, 710, 711, 712)
        private val unverifiedCodes = listOf(81, 82)
    }
}
