/*
 * Sends a SEPA transfer save request that carries a strong-authentication transaction id, and
 * parses the reply into a JsonTransferSaveStrongAuthenticationResponse. execute builds the JSON
 * request, posts it to serviceUri with the shared client and parses the body. The global error
 * manager then reads the same raw reply and may trigger one resend. I/O failures are rethrown as
 * DataSource exceptions, and a missing body or a null parse result becomes
 * BnppEmptyResponseException.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.helpers.AmountFormatter
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class TransferSaveStrongAuthenticationDataSource : AbstractDataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: TransferSaveStrongAuthenticationConfiguration): JsonTransferSaveStrongAuthenticationResponse {
        // The fee repartition type, beneficiary mail and transfer type are fixed values for this
        // SEPA request; only the listed configuration values vary.
        val jsonRequest = with(param) {
            // The amount is sent as the text produced by AmountFormatter, not as a number.
            JsonTransferSaveStrongAuthenticationRequest(
                reference = transferReference,
                beneficiaryId = creditAccountId,
                amount = AmountFormatter.getInstance(2).format(amount),
                feeRepartitionType = "0",
                beneficiaryMail = "",
                transferType = "SEPA",
                operationType = operationType,
                transactionId = strongAuthenticationTransactionId
            )
        }

        val requestBuilder = Request.Builder().setUri(serviceUri)

        // The body is the Jackson serialization of jsonRequest, sent as JSON_MEDIA_TYPE; the same
        // built request is reused if a resend is needed.
        val request = requestBuilder.post(body = objectMapper.writeValueAsString(jsonRequest).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return try {
            with(
                client
                    .newCall(request)
                    .execute()
            ) {
                checkResponse(this)

                // peekBody copies the reply without consuming it, so body can still be parsed
                // below while the error manager reads this text.
                val rawResult = peekBody(Long.MAX_VALUE).string()

                (body ?: throw BnppEmptyResponseException(serviceName)).toResult().let {
                    // The parsed result is kept unchanged when the error type is Unknown, and also
                    // for any handling action other than SuccessWithRetry.
                    globalErrorManager.parseErrorType(rawResult).let { error ->
                        if (error !is ErrorType.Unknown) {
                            // The global error handler may ask for the request to be sent again
                            when (globalErrorManager.handleError(error)) {
                                GlobalErrorAction.SuccessWithRetry -> {
                                    // The resent reply goes through checkResponse and parsing
                                    // again but is not passed back to the error manager, so each
                                    // call resends at most once.
                                    client
                                        .newCall(request)
                                        .execute()
                                        .let { retriedRequest ->
                                            checkResponse(retriedRequest)
                                            (retriedRequest.body ?: throw BnppEmptyResponseException(serviceName)).toResult()
                                        }
                                }
                                else -> it
                            }
                        } else it
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this clause must stay first
            // for a timeout to be reported as one.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    private fun ResponseBody.toResult(): JsonTransferSaveStrongAuthenticationResponse {
        return run {
            // readValue returns null when the body is the JSON literal null, and that case raises
            // BnppEmptyResponseException.
            objectMapper
                .readValue(byteStream(), JsonTransferSaveStrongAuthenticationResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
        }
    }

    companion object
}
