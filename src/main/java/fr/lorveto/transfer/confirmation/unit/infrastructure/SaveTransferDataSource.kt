/*
 * Sends a transfer-save request and returns the parsed response. execute picks the request shape
 * from the TransferSave subtype, serialises it with the inherited object mapper and posts it to
 * serviceUri. It then reads the reply twice: once as text for global-error detection and once as
 * the typed response. When the global error handler asks for a retry, the identical request is
 * sent one more time and that reply is returned instead. Network failures are rewrapped into the
 * data source's own exception types.
 */
package fr.lorveto.transfer.confirmation.unit.infrastructure

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.helpers.AmountFormatter

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SaveTransferDataSource : AbstractDataSource<TransferSave, JsonTransferSaveResponse>() {

    /**
     * Both branches differ only in the request variant they build. An empty body or a null parse
     * result ends in the empty-response exception.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: TransferSave): JsonTransferSaveResponse {
        return when (param) {
            is TransferSave.Internal -> {
                // The fixed field values are sent as written, and a null notification becomes an
                // empty string rather than being left out.
                val objRequest = param.let {
                    JsonTransferSaveRequest.Internal(
                        reference = it.transferReference,
                        amount = AmountFormatter.getInstance(2).format(it.amount),
                        feeRepartitionType = "0",
                        operationType = it.operationType,
                        transferType = "SEPA",
                        notification = it.notification?.toString() ?: "",
                        mode = "2",
                    )
                }
                // The body is built from a string, so the retry below can send this same Request
                // object again.
                val request = Request.Builder().setUri(serviceUri).post(objectMapper.writeValueAsString(objRequest).toRequestBody(JSON_MEDIA_TYPE))
                    .build()
                try {
                    // The call is synchronous, so execute blocks the calling thread until the
                    // reply arrives or the call times out.
                    val response = client.newCall(request).execute()
                    checkResponse(response)
                    // peekBody copies the body without consuming it, so it must run before
                    // readValue drains the stream. Swapping the two would leave nothing to peek.
                    val strResponse = response.peekBody(Long.MAX_VALUE).string()
                    val responseSaveTransfer = objectMapper.readValue(
                        (response.body ?: throw BnppEmptyResponseException(className)).byteStream(),
                        JsonTransferSaveResponse::class.java
                    ) ?: throw BnppEmptyResponseException(className)

                    // Unknown means no recognised global error, so the first response is kept. Any
                    // other type is passed to the handler, and only SuccessWithRetry triggers a
                    // resend.
                    when (val errorType = globalErrorManager.parseErrorType(strResponse)) {
                        is ErrorType.Unknown -> responseSaveTransfer
                        else -> {
                            // Some global errors ask for the same request to be sent once more
                            when (globalErrorManager.handleError(errorType)) {
                                GlobalErrorAction.SuccessWithRetry -> {
                                    // The retry reply is checked and parsed but not inspected for
                                    // global errors again, so at most two calls are made.
                                    val responseRetry = client.newCall(request).execute()
                                    checkResponse(responseRetry)
                                    objectMapper.readValue(
                                        (responseRetry.body ?: throw BnppEmptyResponseException(className)).byteStream(),
                                        JsonTransferSaveResponse::class.java
                                    ) ?: throw BnppEmptyResponseException(className)
                                }
                                else -> responseSaveTransfer
                            }
                        }
                    }
                } catch (ex: SocketTimeoutException) {
                    // SocketTimeoutException is a subclass of IOException, so it must be caught
                    // first to be reported as a timeout rather than as a generic network error.
                    throw NetworkTimeoutException(ex)
                } catch (ex: IOException) {
                    // Jackson parse failures are IOExceptions too, so a malformed reply also
                    // surfaces here as a NetworkException.
                    throw NetworkException(ex)
                }
            }
            is TransferSave.External -> {
                // This branch follows the same flow as the internal one, with the credit account
                // id sent as the beneficiary id.
                val objRequest = param.let {
                    JsonTransferSaveRequest.External(
                        reference = it.transferReference,
                        amount = AmountFormatter.getInstance(2).format(it.amount),
                        feeRepartitionType = "0",
                        operationType = it.operationType,
                        transferType = "SEPA",
                        notification = it.notification?.toString() ?: "",
                        mode = "2",
                        beneficiaryId = it.creditAccountId,
                    )
                }
                val request = Request.Builder().setUri(serviceUri).post(objectMapper.writeValueAsString(objRequest).toRequestBody(JSON_MEDIA_TYPE))
                    .build()
                try {
                    val response = client.newCall(request).execute()
                    checkResponse(response)
                    val strResponse = response.peekBody(Long.MAX_VALUE).string()
                    val responseSaveTransfer = objectMapper.readValue(
                        (response.body ?: throw BnppEmptyResponseException(className)).byteStream(),
                        JsonTransferSaveResponse::class.java
                    ) ?: throw BnppEmptyResponseException(className)

                    when (val errorType = globalErrorManager.parseErrorType(strResponse)) {
                        is ErrorType.Unknown -> responseSaveTransfer
                        else -> {
                            // Some global errors ask for the same request to be sent once more
                            when (globalErrorManager.handleError(errorType)) {
                                GlobalErrorAction.SuccessWithRetry -> {
                                    val responseRetry = client.newCall(request).execute()
                                    checkResponse(responseRetry)
                                    objectMapper.readValue(
                                        (responseRetry.body ?: throw BnppEmptyResponseException(className)).byteStream(),
                                        JsonTransferSaveResponse::class.java
                                    ) ?: throw BnppEmptyResponseException(className)
                                }
                                else -> responseSaveTransfer
                            }
                        }
                    }
                } catch (ex: SocketTimeoutException) {
                    throw NetworkTimeoutException(ex)
                } catch (ex: IOException) {
                    throw NetworkException(ex)
                }
            }
        }
    }

    companion object

}
