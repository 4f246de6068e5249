/*
 * Fetches an SCA record with a GET on the service URI, with the scaId filled in, and parses the
 * JSON body into JsonPispScaResponse. A peeked copy of the raw text goes to the global error
 * manager. If that manager recognizes an error and answers SuccessWithRetry, the same request is
 * sent once more and its parse is returned; otherwise the first parse is kept. Timeouts and other
 * I/O failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.pisp.preparation.repository.datasources

import fr.lorveto.shared.android.network.datasource.DataSource

import fr.lorveto.pisp.preparation.repository.JsonPispScaResponse
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

class PispScaResponseDataSource constructor(headerGenerator: MediaHeaderGenerator) : ApimDataSource<PispScaRequest, JsonPispScaResponse>(
        headerGenerator
) {
    override fun execute(param: PispScaRequest): JsonPispScaResponse {
        // Only the literal {scaId} text is replaced; a URI without it is sent unchanged.
        val requestUrl = serviceUri.toString().replace("{scaId}", param.scaId)

        val request = createRequestBuilder()
                .url(requestUrl)
                .get()
                .build()

        val jsonPispScaResponse: JsonPispScaResponse

        try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream stays readable for
            // readValue below.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            jsonPispScaResponse = objectMapper.readValue(responseBody.byteStream(), JsonPispScaResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(rawResponse)
            if (errorType !is ErrorType.Unknown) {
                // The global error handler may ask for the call to be sent once more
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val responseRetry = client.newCall(request).execute()
                        checkResponse(responseRetry)
                        val responseBodyTry = responseRetry.body ?: throw BnppEmptyResponseException(serviceName)
                        return objectMapper.readValue(responseBodyTry.byteStream(), JsonPispScaResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this clause must stay first to keep
            // timeouts distinct from other network failures.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return jsonPispScaResponse
    }

    companion object {}
}
