/*
 * Calls the keypass validation endpoint for one SCA id and parses the JSON reply. After the first
 * call it checks the raw body for a global error type. If the error manager asks for it, it
 * repeats the same request once and returns that reply instead. Socket timeouts and other I/O
 * failures become the DataSource's timeout and network exceptions.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.putEmptyBody
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class KeypassValidationDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<String, JsonPaypalKeypassValidationResponse>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: String): JsonPaypalKeypassValidationResponse {
        val request = createRequestBuilder()
            .url(serviceUri.toString().replace("{scaId}", param))
            .putEmptyBody()
            .build()
        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // `peekBody` copies the body without consuming it, so the same stream can still be
            // parsed below.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            // A missing body is an empty-response exception, not a null result.
            var result: JsonPaypalKeypassValidationResponse = response.body?.byteStream()?.let { input ->
                objectMapper.readValue(input, JsonPaypalKeypassValidationResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            // The error check runs on the raw text even when parsing succeeded.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                if (action == GlobalErrorAction.SuccessWithRetry) {
                    // The retry is made once and its reply is not checked again for a global
                    // error.
                    val retry = client.newCall(request).execute()
                    checkResponse(retry)
                    result = retry.body?.byteStream()?.let { input ->
                        objectMapper.readValue(input, JsonPaypalKeypassValidationResponse::class.java)
                    } ?: throw BnppEmptyResponseException(serviceName)
                }
            }

            return result
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {}
}
