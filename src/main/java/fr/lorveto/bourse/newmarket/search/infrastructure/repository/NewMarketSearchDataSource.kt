/*
 * Sends one search request as a JSON POST and parses the reply into JsonNewMarketSearchResponse.
 * The body is read twice: a peeked copy goes to the global error manager, and the stream goes to
 * Jackson. If the manager's action for a recognised error is SuccessWithRetry, the same request is
 * sent once more and that parsed reply is returned instead; any other action keeps the first
 * reply. Timeouts and other I/O failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Call
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class NewMarketSearchDataSource :
    AbstractDataSource<JsonNewMarketSearchRequest, JsonNewMarketSearchResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(
        param: JsonNewMarketSearchRequest
    ): JsonNewMarketSearchResponse {
        val builder: Request.Builder = Request.Builder().setUri(serviceUri)
        val json: String = objectMapper.writeValueAsString(param)
        val request: Request = builder.post(json.toRequestBody(JSON_MEDIA_TYPE)).build()
        return try {
            val call: Call = client.newCall(request)
            val response: Response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)
            // Peeking copies the body without consuming it, so the byte stream below can still be
            // parsed; Long.MAX_VALUE lets the whole body be buffered.
            val bodyAsString: String = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse: JsonNewMarketSearchResponse? =
                objectMapper.readValue(
                    response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                    JsonNewMarketSearchResponse::class.java
                )
            // The parsed value is typed as nullable here, and a null result is treated the same as
            // an empty response.
            if (parsedResponse == null) {
                throw BnppEmptyResponseException(serviceName)
            }
            val errorType: ErrorType = globalErrorManager.parseErrorType(bodyAsString)
            if (errorType !is ErrorType.Unknown) {
                val action: GlobalErrorAction = globalErrorManager.handleError(errorType)
                when (action) {
                    // The global error manager may ask to send the request once more
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same Request object, and its reply is not checked
                        // for errors again, so at most one retry happens.
                        val response2: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response2)
                        parsedResponse =
                            objectMapper.readValue(
                                response2.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                                JsonNewMarketSearchResponse::class.java
                            )
                        if (parsedResponse == null) {
                            throw BnppEmptyResponseException(serviceName)
                        }
                        parsedResponse
                    }
                    else -> parsedResponse
                }
            } else {
                parsedResponse
            }
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
