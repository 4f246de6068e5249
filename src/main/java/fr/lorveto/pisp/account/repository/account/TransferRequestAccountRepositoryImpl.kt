/*
 * Turns the data source's response into a TransferRequestAccountResult, building on DataRepository
 * with its cache manager and error reporter. A lookup wraps the id in a
 * TransferRequestAccountRequest and calls the inherited load, and a BnpNetworkException becomes
 * Unavailable. The response hook returns FailureWithRedirection when the payload carries a
 * redirection URL. Otherwise it maps the payload and its traceId header into a TransferRequest
 * domain object.
 */
package fr.lorveto.pisp.account.repository.account

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.ResponseWithHeaders
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.pisp.account.domain.DebtorAccount
import fr.lorveto.pisp.account.domain.CustomerJourney
import fr.lorveto.pisp.account.domain.PispAmount
import fr.lorveto.pisp.account.domain.TransferRequest
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.math.BigDecimal

class TransferRequestAccountRepositoryImpl(
    dataSource: DataSource<TransferRequestAccountRequest, ResponseWithHeaders<JsonPispTransferRequestAccountResponseData>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<
        TransferRequestAccountRequest,
        ResponseWithHeaders<JsonPispTransferRequestAccountResponseData>,
        TransferRequestAccountResult
    >(
    dataSource,
    cacheManager,
    exceptionLogger
), TransferRequestAccountRepository {

    override fun findTransferRequestAccount(requestId: String): TransferRequestAccountResult {
        // Only BnpNetworkException is caught here; any other exception thrown by load leaves this
        // method.
        return try {
            load(TransferRequestAccountRequest(requestId))
        } catch (exception: BnpNetworkException) {
            TransferRequestAccountResult.Unavailable
        }
    }

    override fun buildCacheKey(param: TransferRequestAccountRequest): String? = null

    override fun transformResponse(
        response: ResponseWithHeaders<JsonPispTransferRequestAccountResponseData>
    ): TransferRequestAccountResult {
        val redirectionUrl = response.response.errorRedirectionUrl
        // A non-empty redirection URL takes precedence over every other field, while null or ""
        // falls through to mapping.
        val result = if (redirectionUrl.isNullOrEmpty()) {
            mapToEntity(response)
        } else {
            TransferRequestAccountResult.FailureWithRedirection(redirectionUrl)
        }
        return result
    }

    private fun mapToEntity(
        responseWithHeaders: ResponseWithHeaders<JsonPispTransferRequestAccountResponseData>
    ): TransferRequestAccountResult.Success {
        // The traceId header becomes the flow id and is required. A missing or empty value throws
        // BadResponseException before any payload field is read.
        val optionalFlowId = responseWithHeaders.headers["traceId"]
        val flowId = if (optionalFlowId.isNullOrEmpty()) {
            throw BadResponseException("traceId is null or empty!")
        } else {
            optionalFlowId
        }

        val response = responseWithHeaders.response

        // Each field read with !! throws NullPointerException when absent, while chargeBearer may
        // stay null. The customerJourney values F1, F2 and F3 map to their enum entries, and
        // anything else, null included, maps to NF.
        val pispTransferRequestAccountEntity = TransferRequest(
            creditorName = response.creditorName!!,
            creditorAccount = response.creditorAccount!!,
            instructedAmount = PispAmount(BigDecimal(response.instructedAmount!!.amount), response.instructedAmount.currency),
            chargeBearer = response.chargeBearer,
            transferType = response.transferType!!,
            // parses the transfer date-time and keeps only its date
            transferDate = LocalDateTime.parse(response.transferDate, dateFormatter).toLocalDate(),
            reason = response.reason!!,
            flowId = flowId,
            chargeBearerAmount = PispAmount(BigDecimal(response.chargeBearerAmount!!.amount), response.chargeBearerAmount.currency),
            chargeBearerAvailable = response.chargeBearerAvailable!!,
            customerJourney = when (response.customerJourney) {
                "F1" -> CustomerJourney.F1
                "F2" -> CustomerJourney.F2
                "F3" -> CustomerJourney.F3
                else -> CustomerJourney.NF
            },
            debtorAccounts = response.debtorAccounts!!.map {
                // Each debtor account's balance is flattened into its currency and a BigDecimal
                // amount.
                DebtorAccount(
                    label = it.label,
                    identification = it.identification,
                    default = it.default,
                    currency = it.balance.currency,
                    amount = BigDecimal(it.balance.amount)
                )
            },
            errorRedirectionUrlBackup = response.errorRedirectionUrlBackup!!
        )
        return TransferRequestAccountResult.Success(pispTransferRequestAccountEntity)
    }

    private companion object {

        /**
         * Expects text of the form yyyy-MM-ddTHH:mm:ss.SSS followed by an offset such as +02:00.
         * DateTimeFormatter is immutable, so this one shared instance serves every call.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
    }
}
