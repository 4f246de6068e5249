/*
 * Fetches the status of one SCA operation and returns it as a JsonApp2AppScaResponse. The request
 * comes from the base class builder, with the SCA id put into the service URI. The parsed body is
 * checked by globalErrorManager through a peeked copy, and a SuccessWithRetry outcome triggers one
 * repeat of the same request whose reply replaces the result. Timeouts and other I/O failures
 * become DataSource exceptions.
 */
package fr.lorveto.app2app.aisp.preparation.repository.datasources

import fr.lorveto.app2app.aisp.preparation.repository.JsonApp2AppScaResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class ScaStatusDataSource(headerGenerator: MediaHeaderGenerator) : ApimDataSource<String, JsonApp2AppScaResponse>(headerGenerator) {

    override fun execute(param: String): JsonApp2AppScaResponse {
        // Every "{scaId}" in the URI template is replaced by param; a template ending in /{scaId}
        // with param "42" ends in /42.
        val scaStatusRequest = createRequestBuilder().url(serviceUri.toString().replace("{scaId}", param)).get().build()
        return try {
            val response = client.newCall(scaStatusRequest).execute()
            checkResponse(response)
            // The peeked copy leaves the body stream unread, so both error parsing and object
            // mapping can use it.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: JsonApp2AppScaResponse = objectMapper.readValue(body.byteStream(), JsonApp2AppScaResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(bodyString)
            // An Unknown error type leaves the first parse as the result.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The retry reuses the built request and is made only once; its body is not
                    // checked for errors again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // reinit execution to perform new request
                        val retryResponse = client.newCall(scaStatusRequest).execute()
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), JsonApp2AppScaResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
