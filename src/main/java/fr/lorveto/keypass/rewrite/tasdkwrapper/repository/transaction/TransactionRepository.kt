/*
 * Wraps a transaction data source so callers get result objects instead of raw SDK responses. Each
 * public call builds a list of SdkDataRequest key/value pairs, logs it, calls the data source,
 * logs the response, and then maps the SdkCommonResponse. The mapping always asks toError first,
 * and only when that gives null is sdkReturnCode compared with ResponseCode values; any other code
 * becomes a TechnicalError tagged with the service name. The two list queries share
 * toTransactionsResult, which does their response logging, while toTransactionContext picks one
 * context out of a context list.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkContext
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkTransaction
import com.alremex.bfi.wta.protocol.enums.TaTransactionStatus
import fr.lorveto.keypass.rewrite.domain.model.TransactionModel
import fr.lorveto.keypass.rewrite.domain.model.TransactionWithContextModel
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.OperationTypes
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.toError
import fr.lorveto.keypass.rewrite.tasdkwrapper.converter.transactionRequests
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.TechnicalError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.TimeoutError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.TransactionAlreadyValidatedError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.AcceptTransactionRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.ActionResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.CheckResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.TransactionListResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.TransactionValidationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource

class TransactionRepository(
    private val dataSource: TransactionDataSource,
    private val keypassRewriteLogger: TaSdkLogFormatter,
) {
    /**
     * Asks for pending transactions by sending the enum's name as the "type" value. Only the
     * request is logged here, because toTransactionsResult logs the response under the same
     * service name.
     */
    fun getPendingTransactions(): TransactionListResult {
        val requestList = listOf(
            SdkDataRequest("type", TaTransactionStatus.PENDING.name)
        )
        keypassRewriteLogger.logRequest("getPendingTransactions", requests = requestList)
        val sdkResponse = dataSource.getTransactions(requestList)
        return toTransactionsResult(
            sdkResponse,
            serviceName = "getPendingTransactions",
        )
    }

    /**
     * Same path as getPendingTransactions through dataSource.getTransactions; only the "type"
     * value (FINISHED) and the service name used in logs and errors differ.
     */
    fun getFinishedTransactions(): TransactionListResult {
        val requestList = listOf(
            SdkDataRequest("type", TaTransactionStatus.FINISHED.name)
        )
        keypassRewriteLogger.logRequest("getFinishedTransactions", requests = requestList)
        val sdkResponse = dataSource.getTransactions(requestList)
        return toTransactionsResult(
            sdkResponse,
            serviceName = "getFinishedTransactions",
        )
    }

    /**
     * Fetches the contexts of one transaction. A non-null toError result wins and becomes Failure.
     * Otherwise OK becomes Success only if a single context can be chosen,
     * TRANSACTION_ALREADY_VALIDATED becomes AlreadyValidated, and any other code becomes Failure
     * with the SDK label.
     */
    fun getTransactionContext(
        transactionId: String
    ): TransactionValidationResult {
        val requestList = listOf(
            SdkDataRequest("transactionId", transactionId)
        )
        keypassRewriteLogger.logRequest("getTransactionContext", requests = requestList)
        val sdkResponse = dataSource.getTransactionContext(requestList)
        keypassRewriteLogger.logResponse("getTransactionContext", sdkResponse)
        return when (val error = sdkResponse.toError("getTransactionContext")) {
            null -> when (sdkResponse.sdkReturnCode) {
                // When toTransactionContext returns null, for example for an empty list or for two
                // contexts with neither flagged DftCard, the elvis branch reports a TechnicalError
                // whose label holds the raw context list in place of the SDK label.
                ResponseCode.OK_RESPONSE.code -> toTransactionContext(sdkResponse.sdkContextList)?.run {
                    TransactionValidationResult.Success(this)
                } ?: TransactionValidationResult.Failure(
                    error = TechnicalError(
                        code = sdkResponse.sdkReturnCode,
                        label = "Context list ${sdkResponse.sdkContextList}",
                        serviceName = "getTransactionContext"
                    )
                )

                ResponseCode.TRANSACTION_ALREADY_VALIDATED.code -> TransactionValidationResult.AlreadyValidated(
                    error = TransactionAlreadyValidatedError(
                        code = sdkResponse.sdkReturnCode,
                        label = sdkResponse.sdkReturnLabel,
                        serviceName = "getTransactionContext"
                    )
                )

                else -> TransactionValidationResult.Failure(
                    error = TechnicalError(
                        code = sdkResponse.sdkReturnCode,
                        label = sdkResponse.sdkReturnLabel,
                        serviceName = "getTransactionContext"
                    )
                )
            }

            else -> TransactionValidationResult.Failure(error)
        }
    }

    /**
     * The request list comes from the transactionRequests converter on the request object. An OK
     * code yields CheckResult.Pending rather than a success state, so callers need some other step
     * to learn the final outcome.
     */
    fun acceptTransaction(
        acceptTransactionRequest: AcceptTransactionRequest
    ): CheckResult {
        val requestList = acceptTransactionRequest.transactionRequests()
        keypassRewriteLogger.logRequest("acceptTransaction", requests = requestList)
        val sdkResponse = dataSource.accept(requestList)
        keypassRewriteLogger.logResponse("acceptTransaction", sdkResponse)
        return when (val error = sdkResponse.toError("acceptTransaction")) {
            null -> when (sdkResponse.sdkReturnCode) {
                ResponseCode.OK_RESPONSE.code -> CheckResult.Pending
                else -> CheckResult.Failure(
                    error = TechnicalError(
                        code = sdkResponse.sdkReturnCode,
                        label = sdkResponse.sdkReturnLabel,
                        serviceName = "acceptTransaction"
                    )
                )
            }

            else -> when {
                // The converted error is wrapped in a Failure only to read its code. When that
                // code equals TIMEOUT_ERROR, the TimeOut result is built from the response's own
                // sdkReturnCode and sdkReturnLabel, not from the converted error's fields.
                CheckResult.Failure(error).error.code == ResponseCode.TIMEOUT_ERROR.code -> CheckResult.TimeOut(
                    TimeoutError(
                        code = sdkResponse.sdkReturnCode,
                        label = sdkResponse.sdkReturnLabel,
                        serviceName = "acceptTransaction"
                    )
                )

                else -> CheckResult.Failure(error = error)
            }
        }
    }

    /**
     * Refusal is keyed by a context id, not a transaction id. The result is only Success or
     * Failure, with no timeout or already-validated case.
     */
    fun refuseTransaction(
        contextId: String
    ): ActionResult {
        val requestList = listOf(SdkDataRequest("contextId", contextId))
        keypassRewriteLogger.logRequest("refuseTransaction", requests = requestList)
        val sdkResponse = dataSource.refuse(requestList)
        keypassRewriteLogger.logResponse("refuseTransaction", sdkResponse)
        return when (val error = sdkResponse.toError("refuseTransaction")) {
            null -> when (sdkResponse.sdkReturnCode) {
                ResponseCode.OK_RESPONSE.code -> ActionResult.Success
                else -> ActionResult.Failure(
                    error = TechnicalError(
                        code = sdkResponse.sdkReturnCode,
                        label = sdkResponse.sdkReturnLabel,
                        serviceName = "refuseTransaction"
                    )
                )
            }

            else -> ActionResult.Failure(error)
        }
    }

    /**
     * Shared mapping for both list queries. The response is logged under the caller's serviceName
     * so that log lines and TechnicalError entries name the public method that ran.
     */
    private fun toTransactionsResult(
        sdkResponse: SdkCommonResponse,
        serviceName: String,
    ): TransactionListResult {
        keypassRewriteLogger.logResponse(serviceName, sdkResponse)
        return when (val error = sdkResponse.toError(serviceName)) {
            null -> when (sdkResponse.sdkReturnCode) {
                ResponseCode.OK_RESPONSE.code -> TransactionListResult.Success(
                    toTransactionSummaries(sdkResponse.sdkTransactionInfosList)
                )

                else -> TransactionListResult.Failure(
                    error = TechnicalError(
                        code = sdkResponse.sdkReturnCode,
                        label = sdkResponse.sdkReturnLabel,
                        serviceName = serviceName
                    )
                )
            }

            else -> TransactionListResult.Failure(error)
        }
    }

    /**
     * Turns SDK transactions into domain models. A null list gives an empty list, so callers of a
     * successful list query never see null.
     */
    private fun toTransactionSummaries(
        sdkTransactions: ArrayList<SdkTransaction>?
    ): List<TransactionModel> {
        // The template id comes from the first meta entry whose key is "sea_templateId"; if the
        // meta list is null or has no such key, templateKey is null.
        return sdkTransactions?.map { transaction ->
            val templateId = transaction.sdkMetaContextList
                ?.find { it.key == "sea_templateId" }?.value
            // isPaylibTransaction is true only when the template id is one of
            // OperationTypes.operationNames. For example, a template id missing from that
            // collection gives false, even on an OK response.
            TransactionModel(
                transactionId = transaction.transactionId,
                transactionStatus = transaction.transactionStatus,
                transactionTitle = transaction.transactionTitle,
                templateKey = templateId,
                transactionType = transaction.transactionType,
                transactionDate = transaction.transactionDate,
                isPaylibTransaction = OperationTypes.operationNames.contains(templateId)
            )
        } ?: emptyList()
    }

    /**
     * Picks the context to show. A list of exactly one entry is used as is, whatever its flags. A
     * null list gives null, and so does a list of zero or several entries with no default-card
     * flag. When the "status" or "sea_templateId" meta keys are missing, the field becomes an
     * empty string rather than null.
     */
    fun toTransactionContext(
        sdkContextList: List<SdkContext>?
    ): TransactionWithContextModel? {
        return when {
            // The single-context branch reads sdkMetaContextList without a null check, while
            // toTransactionSummaries treats the transaction meta list as nullable.
            sdkContextList != null && sdkContextList.size == 1 -> sdkContextList[0].run {
                TransactionWithContextModel(
                    contextId = contextId,
                    transactionId = transactionId,
                    context = context,
                    transactionDate = transactionDate,
                    transactionType = transactionType,
                    transactionStatus = sdkMetaContextList.find { it.key == "status" }?.value ?: "",
                    template = sdkMetaContextList.find { it.key == "sea_templateId" }?.value ?: ""
                )
            }

            // With several contexts, the one flagged as the default card is used
            else -> sdkContextList?.find {
                // The match is an exact string compare, so only the value "true" counts. If
                // several contexts carry the flag, find returns the first one, for example the
                // second of three when that is the first flagged.
                it.sdkMetaContextList.any { meta ->
                    meta.key == "DftCard" && meta.value == "true"
                }
            }?.run {
                TransactionWithContextModel(
                    contextId = contextId,
                    transactionId = transactionId,
                    context = context,
                    transactionDate = transactionDate,
                    transactionType = transactionType,
                    transactionStatus = sdkMetaContextList.find { it.key == "status" }?.value ?: "",
                    template = sdkMetaContextList.find { it.key == "sea_templateId" }?.value ?: ""
                )
            }
        }
    }

    companion object
}
