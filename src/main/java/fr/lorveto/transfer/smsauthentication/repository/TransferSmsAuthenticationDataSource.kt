/*
 * Sends the SMS-authentication transfer request over HTTP and returns the parsed response. The
 * params are mapped to a JSON request body and posted to the service URI. The response body is
 * parsed, and its raw text is then checked for a global error, which may ask for one resend whose
 * parsed body replaces the first. Socket timeouts and other I/O failures are rethrown as the data
 * source's network exceptions.
 */
package fr.lorveto.transfer.smsauthentication.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.helpers.AmountFormatter
import fr.lorveto.transfer.smsauthentication.domain.TransferSmsAuthenticationJsonRequest
import fr.lorveto.transfer.smsauthentication.domain.TransferSmsAuthenticationJsonResponse
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class TransferSmsAuthenticationDataSource : AbstractDataSource<TransferSmsAuthenticationParams, TransferSmsAuthenticationJsonResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: TransferSmsAuthenticationParams): TransferSmsAuthenticationJsonResponse {
        // The amount is turned into a string by the shared AmountFormatter, and a missing smsCode
        // is sent as an empty string.
        val json = TransferSmsAuthenticationJsonRequest(
            referenceVirement = param.transferId,
            idBeneficiaire = param.beneficiaryId,
            montant = AmountFormatter.getInstance(2).format(param.amount),
            typeRepartitionFrais = param.feeRepartitionType,
            emailBeneficiaire = param.beneficiaryMail,
            typeVir = param.transferType,
            typeOperation = param.operationType,
            smsAuthenticationId = param.smsAuthenticationId,
            smsCode = param.smsCode.orEmpty()
        )

        val request: Request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(json).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream below can still be read
            // for parsing.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()

            // A null body or a null parse result both end in the empty-response exception.
            var parsedResponse = objectMapper.readValue(
                response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                TransferSmsAuthenticationJsonResponse::class.java
            )
                ?: throw BnppEmptyResponseException(serviceName)

            // Only a recognized error type is handed to the global error manager; Unknown means
            // the first parsed response is returned as is.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error asks for the same request to be sent once more
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same built request is sent again, and its body replaces the first
                        // parse but is not itself checked for a global error.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        parsedResponse = objectMapper.readValue(
                            retryResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                            TransferSmsAuthenticationJsonResponse::class.java
                        )
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            return parsedResponse
        } catch (exception: SocketTimeoutException) {
            throw NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }
}
