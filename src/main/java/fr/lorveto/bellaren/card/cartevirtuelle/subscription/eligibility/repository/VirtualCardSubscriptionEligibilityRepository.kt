/*
 * Fetches the virtual card eligibility answer through a cached repository and turns it into an
 * EligibilityResult for the interactor layer. checkEligibility hands handleResponse to
 * fetchAndTransform as the transform, and handleResponse splits the JSON by subtype. The two
 * mappers then either copy the eligible data field by field or translate a failure code into a
 * result state. Network exceptions and unrecognized codes both end up as Loading.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.EligibilityResult
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.VirtualCardSubscriptionEligibleData
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class VirtualCardSubscriptionEligibilityRepository(
    dataSource: DataSource<Unit, JsonVirtualCardSubscriptionEligibilityResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonVirtualCardSubscriptionEligibilityResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    public fun checkEligibility(): EligibilityResult {
        return try {
            // The !! turns a null from fetchAndTransform into a NullPointerException, which the
            // catch below does not intercept because it only handles BnpNetworkException.
            fetchAndTransform(Unit, null, ::handleResponse)!!
        } catch (e: BnpNetworkException) {
            EligibilityResult.Loading
        }
    }

    private fun handleResponse(response: JsonVirtualCardSubscriptionEligibilityResponse): EligibilityResult {
        // This when has no else, so it compiles only while these two subtypes cover every
        // response; a new subtype needs a branch here.
        return when (response) {
            is JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible -> mapEligible(
                response
            )

            is JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionFailure -> mapFailure(
                response
            )
        }
    }

    /**
     * Accounts keep the order of the response list, and an empty list maps to an empty list.
     */
    private fun mapEligible(response: JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible): EligibilityResult.Eligible {
        return EligibilityResult.Eligible(
            VirtualCardSubscriptionEligibleData(
                response.journeyId,
                response.numberOfAccounts,
                response.numberOfEligibleAccounts,
                response.eligibleAccounts.map {
                    VirtualCardSubscriptionEligibleData.Account(
                        it.accountNumber,
                        it.accountId,
                        it.accountLabel,
                        it.numberOfActiveCards
                    )
                },
                VirtualCardSubscriptionEligibleData.Card(
                    response.card.productCode,
                    response.card.productLabel,
                    response.card.paymentLimit,
                    VirtualCardSubscriptionEligibleData.EligibilityDebitType(
                        debit = response.card.eligibilityDebitType.debit,
                        credit = response.card.eligibilityDebitType.credit
                    )
                )
            )
        )
    }

    private fun mapFailure(response: JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionFailure): EligibilityResult {
        // Example: code 10403 with a null message gives Ineligible("10403", ""); a code outside
        // 10401 to 10406, such as 10407, falls to Loading.
        return when (response.code) {
            10401 -> EligibilityResult.Unknown
            10402, 10403, 10406 -> EligibilityResult.Ineligible(
                response.code.toString(),
                response.message ?: ""
            )

            10405 -> EligibilityResult.Empty
            10404 -> EligibilityResult.Disabled
            else -> EligibilityResult.Loading
        }
    }

    companion object {}
}
