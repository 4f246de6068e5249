/*
 * Turns an eligibility call into an EligibilityState. fetchEligibility builds the JSON request and
 * hands it to the inherited fetchAndTransform with no cache key, along with
 * transformToResponseEntity to convert the raw response. A response carrying an
 * accountLinkingSessionId becomes Eligible, with its payment entries mapped to domain items.
 * Otherwise the error code picks Disabled, Unavailable, Ineligible or Loading.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository

import fr.lorveto.card.repository.CardTypeResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class PaypalEligibilityRepository(
    dataSource: DataSource<JsonPaypalEligibilityRequest, JsonPaypalEligibilityResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val cardTypeMapper: CardTypeResolver,
) : CachedRepository<JsonPaypalEligibilityRequest, JsonPaypalEligibilityResponse>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

    fun fetchEligibility(
        customerType: String,
        partnerAuthorizationCode: String
    ): EligibilityState {
        return try {
            fetchAndTransform(
                param = JsonPaypalEligibilityRequest(
                    customerType = customerType,
                    partnerAuthorizationCode = partnerAuthorizationCode
                ),
                cacheKey = null,
                transformToEntityLambda = ::transformToResponseEntity
            )
        } catch (e: BnpNetworkException) {
            // A BnpNetworkException from the fetch is not rethrown. The caller gets Loading, the
            // same state as an unrecognised error code.
            return EligibilityState.Loading
        }
    }

    private fun transformToResponseEntity(jsonResponse: JsonPaypalEligibilityResponse): EligibilityState {
        // The session id alone decides success. For example, a response with a session id and an
        // empty payment list still yields Eligible with no entries.
        return if (jsonResponse.accountLinkingSessionId != null) {
            mapSuccessResponse(jsonResponse)
        } else {
            mapErrorResponse(jsonResponse)
        }
    }

    /**
     * This is only reached after transformToResponseEntity has checked accountLinkingSessionId for
     * null, which keeps the !! below from throwing. Each item's card-type string is resolved
     * through cardTypeMapper.
     */
    private fun mapSuccessResponse(jsonResponse: JsonPaypalEligibilityResponse): EligibilityState {
        return EligibilityState.Eligible(
            PaypalEligibilityPaymentDataList(
                paymentDataList = jsonResponse.paymentDataList.map {
                    PaypalEligibilityPaymentDataListItem(
                        paymentDataId = it.paymentDataId,
                        paymentDataType = it.paymentDataCardType,
                        paymentDataNum = it.paymentDataNum,
                        paymentDataExpDate = it.paymentDataExpDate,
                        paymentDataCardType = cardTypeMapper.parseCardType(it.paymentDataCardType),
                        paymentDataDebitType = it.paymentDataDebitType,
                        paymentDataAssAccountNum = it.paymentDataAssAccountNum,
                    )
                },
                accountLinkingSessionId = jsonResponse.accountLinkingSessionId!!
            )
        )
    }

    private fun mapErrorResponse(jsonEligibilityState: JsonPaypalEligibilityResponse): EligibilityState {
        // Checks run in order. For example, SM.SCAELIG.101 gives Disabled, SM.PLIB.104 is a
        // retryable code and gives Unavailable, SM.PLIB.105 gives Ineligible, and any other code
        // falls through to Loading.
        return when {
            jsonEligibilityState.code == "SM.SCAELIG.101" -> {
                EligibilityState.Disabled
            }

            retryableErrorCodes.contains(jsonEligibilityState.code) -> {
                EligibilityState.Unavailable
            }

            otherErrorCodes.contains(jsonEligibilityState.code) -> {
                EligibilityState.Ineligible
            }

            else -> {
                EligibilityState.Loading
            }
        }
    }

    companion object {
        /**
         * Only exact string matches count, so codes differing in case or spacing end up as
         * Loading.
         */
        private val retryableErrorCodes = listOf(
            "SM.PLIB.101",
            "SM.PLIB.104",
        )

        private val otherErrorCodes = listOf(
            "SM.PLIB.102",
            "SM.PLIB.105",
        )
    }
}
