/*
 * Fetches the initialization JSON with a GET on serviceUri, checks and parses the response, then
 * lets the global error manager inspect the raw body. When the manager answers SuccessWithRetry,
 * the same request is sent once more and its parsed body replaces the first. Any other action
 * keeps the first result. Socket timeouts and other I/O failures are rethrown as DataSource
 * network exceptions.
 */
package fr.lorveto.demat.subscription.generalusageconditions

import fr.lorveto.demat.initialization.domain.JsonDematInitializationResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class JsonInitializationDataSource : AbstractDataSource<Unit, JsonDematInitializationResponse>() {

    override fun execute(param: Unit): JsonDematInitializationResponse {

        val request = Request.Builder().setUri(serviceUri).get().build()
        return try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // Peeking copies the whole body, so the raw text is still available for error parsing
            // after the parser below has consumed the byte stream.
            val responseBodyContent = response.peekBody(Long.MAX_VALUE).string()

            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse = objectMapper.readValue(body.byteStream(), JsonDematInitializationResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)


            val errorType = globalErrorManager.parseErrorType(responseBodyContent)

            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // A global error may ask for the request to be sent once more
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried response is not checked for a global error again, so at most
                        // one extra request is made.
                        val response2 = client.newCall(request).execute()

                        checkResponse(response2)
                        val body3 = response2.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(body3.byteStream(), JsonDematInitializationResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)

                    }
                    else -> {}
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
