/*
 * Sends a save request through a DataRepository and maps the reply to a SubscriptionResult.
 * requestSaves calls load, which returns the SubscriptionResult type produced by the
 * transformResponse override. That override splits the response into a saved card or a failure,
 * and network exceptions become Idle.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.SubscriptionResult
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.VirtualCardSavesData
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class VirtualCardSavesRepository(
    dataSource: DataSource<VirtualCardSavesRequest, JsonVirtualCardSavesResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    DataRepository<VirtualCardSavesRequest, JsonVirtualCardSavesResponse, SubscriptionResult>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    /**
     * Every request yields a null key, whatever its journey, account or debit type.
     */
    override fun buildCacheKey(param: VirtualCardSavesRequest): String? {
        return null
    }

    public fun requestSaves(request: VirtualCardSavesRequest): SubscriptionResult {
        return try {
            load(request)
        } catch (e: BnpNetworkException) {
            // A network failure returns Idle, the same value as an unrecognized failure code, so
            // callers cannot tell the two apart.
            SubscriptionResult.Idle
        }
    }

    override fun transformResponse(response: JsonVirtualCardSavesResponse): SubscriptionResult {

        // With no else branch, this when compiles only while JsonSaves and JsonSavesFailure are
        // the only response subtypes.
        return when (response) {
            is JsonVirtualCardSavesResponse.JsonSaves -> mapSaved(response)

            is JsonVirtualCardSavesResponse.JsonSavesFailure -> mapFailure(response)
        }
    }

    private fun mapFailure(response: JsonVirtualCardSavesResponse.JsonSavesFailure): SubscriptionResult {
        // Example: code 10410 with a null message gives Ineligible("10410", ""); code 10412 gives
        // Idle.
        return when (response.code) {
            10410, 10411 -> SubscriptionResult.Ineligible(
                response.code.toString(),
                response.message ?: ""
            )

            else -> SubscriptionResult.Idle
        }
    }

    /**
     * Copies each nested block of the response into its VirtualCardSavesData counterpart without
     * changing values; cardPrice is optional and maps to null when absent, while standardPrice is
     * read unconditionally.
     */
    private fun mapSaved(response: JsonVirtualCardSavesResponse.JsonSaves): SubscriptionResult.Success {
        return SubscriptionResult.Success(
            VirtualCardSavesData(
                response.idJourney,
                VirtualCardSavesData.Customer(
                    response.customer.phoneNumber,
                    response.customer.emailAddress
                ),
                VirtualCardSavesData.Account(
                    response.account.accountId,
                    response.account.accountNumber,
                    response.account.accountLabel,
                    response.account.domiciliation
                ),
                VirtualCardSavesData.SavedCard(
                    response.savedCard.productLabel,
                    response.savedCard.expirationDuration,
                    response.savedCard.paymentLimit,
                    response.savedCard.debitType,
                    response.savedCard.cardPrice?.let { price ->
                        VirtualCardSavesData.CardPrice(
                            price.tarifType,
                            price.amount,
                            price.period
                        )
                    },
                    VirtualCardSavesData.StandardPrice(
                        response.savedCard.standardPrice.standardTarifType,
                        response.savedCard.standardPrice.standardAmount,
                        response.savedCard.standardPrice.standardPeriod
                    )
                )
            )
        )
    }

    companion object {}
}
