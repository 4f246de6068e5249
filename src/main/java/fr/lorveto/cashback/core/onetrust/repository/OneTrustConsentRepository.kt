/*
 * Wraps the consent data source in the shared DataRepository and turns the JSON consent list into
 * a CashbackOneTrustConsentState. fetchConsents calls load and turns a BnpNetworkException into
 * ConsentFailure, so callers get a state for that error instead of an exception. transformResponse
 * keeps each joint flag as is and maps each code to its domain status; an empty list gives an
 * empty ConsentContainer.
 */
package fr.lorveto.cashback.core.onetrust.repository

import fr.lorveto.cashback.core.onetrust.domain.CashbackOneTrustConsent
import fr.lorveto.cashback.core.onetrust.domain.CashbackOneTrustConsentState
import fr.lorveto.cashback.core.onetrust.domain.ConsentStatus
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class OneTrustConsentRepository(
    dataSource: DataSource<ConsentStatus?, List<JsonCashbackOneTrustConsentResponse>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<ConsentStatus?, List<JsonCashbackOneTrustConsentResponse>, CashbackOneTrustConsentState>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    @SuppressWarnings("SwallowedException")
    fun fetchConsents(
        param: ConsentStatus? = null
    ): CashbackOneTrustConsentState {
        return try {
            // load returns the state built by transformResponse.
            load(param)
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is turned into a failure state; any other exception still
            // reaches the caller.
            CashbackOneTrustConsentState.ConsentFailure
        }
    }

    override fun transformResponse(response: List<JsonCashbackOneTrustConsentResponse>): CashbackOneTrustConsentState {
        val consentList = ArrayList<CashbackOneTrustConsent>(response.size)

        for (i in response.indices) {
            val responseConsent = response[i]
            val isJoint = responseConsent.joint
            // The when has no else, so a new ConsentResultCode constant will not compile until it
            // is mapped here.
            val status = when (responseConsent.status) {
                ConsentResultCode.CONSENT -> ConsentStatus.CONSENT
                ConsentResultCode.PENDING_CONSENT -> ConsentStatus.PENDING_CONSENT
                ConsentResultCode.DELETED_CONSENT -> ConsentStatus.DELETED_CONSENT
            }
            consentList.add(
                CashbackOneTrustConsent(
                    isJoint = isJoint,
                    status = status
                )
            )
        }
        return CashbackOneTrustConsentState.ConsentContainer(consentList)
    }

    /**
     * Returns no key for every status, null included.
     */
    override fun buildCacheKey(param: ConsentStatus?): String? = null
}
