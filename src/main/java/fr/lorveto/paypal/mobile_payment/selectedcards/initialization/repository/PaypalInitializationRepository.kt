/*
 * Sends the user's chosen cards to the PayPal initialization service and turns the reply into an
 * InitializationResult. `initialize` maps each eligibility item into a request body and passes it
 * to the inherited `load`. `load` uses the data source and then `transformResponse` to build a
 * success holding the ids the later steps need. A network failure becomes `Skipped` instead of an
 * exception.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository

import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityPaymentDataListItem
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.interactor.PaypalInitializationData
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.interactor.InitializationResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.format.DateTimeFormatter

class PaypalInitializationRepository(
    dataSource: DataSource<JsonPaypalInitializationRequest, JsonPaypalInitializationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<JsonPaypalInitializationRequest, JsonPaypalInitializationResponse, InitializationResult>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger
) {

    /**
     * The session id is sent as the request's param, next to the card body. The caller gets either
     * a success or `Skipped` for a network exception; other exceptions still propagate.
     */
    fun initialize(
        paymentDataList: List<PaypalEligibilityPaymentDataListItem>,
        isKeypassEnabled: Boolean,
        accountLinkingSessionId: String
    ): InitializationResult =
        try {
            load(
                JsonPaypalInitializationRequest(
                    body = JsonPaypalInitializationRequestBody(
                        paymentDataList.map {
                            JsonPaypalInitializationPaymentDataListItemRequest(
                                paymentDataId = it.paymentDataId,
                                paymentDataNum = it.paymentDataNum,
                                paymentDataExpDate = it.paymentDataExpDate
                                    .format(DateTimeFormatter.ofPattern("MM/yyyy")),
                                paymentDataCardType = it.paymentDataType,
                                paymentDataDebitType = it.paymentDataDebitType,
                                paymentDataAssAccountNum = it.paymentDataAssAccountNum
                            )
                        },
                        isKeypassEnabled.not()
                    ),
                    param = accountLinkingSessionId
                )
            )
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is caught here, so the flow can continue without
            // initialization data.
            InitializationResult.Skipped
        }

    /**
     * Returns null for every request, so no cache key is built from the request.
     */
    override fun buildCacheKey(param: JsonPaypalInitializationRequest): String? =
        null

    /**
     * The service's `providerAuthenticationId` is stored as `contractId`; the other two ids are
     * copied under their own names.
     */
    override fun transformResponse(response: JsonPaypalInitializationResponse): InitializationResult =
        InitializationResult.PaypalInitializationSuccess(
            PaypalInitializationData(
                accountLinkingSessionId = response.accountLinkingSessionId,
                scaId = response.scaId,
                contractId = response.providerAuthenticationId
            ))

    companion object {}
}
