/*
 * Posts a BnpAggregCheckAccountParam as JSON to the inherited serviceUri and returns the parsed
 * DummyResponse. The reply body is read twice: a peeked text copy goes to the global error
 * manager, and the stream itself is parsed into the result. If the manager answers
 * SuccessWithRetry, the same request is sent once more and its parsed body replaces the first.
 * Socket timeouts and other I/O failures are rethrown as the data source's own network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.aggregation.BnpAggregCheckAccountParam
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Define a data source to execute the aggregation account check.
 */
internal class AggregCheckAccountDataSource : AbstractDataSource<BnpAggregCheckAccountParam, DummyResponse>() {

    override fun execute(param: BnpAggregCheckAccountParam): DummyResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below. With Long.MAX_VALUE the whole body is copied.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: DummyResponse =
                objectMapper.readValue(responseBody.byteStream(), DummyResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            // Errors are found in the raw text, not in the parsed object. Unknown means none was
            // found, and the first result is returned as is.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error handling asks to run the request once more
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse =
                            objectMapper.readValue(retryBody.byteStream(), DummyResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
