/*
 * Reads the checkbook order history with a bodyless GET on serviceUri and maps the JSON into
 * CheckbooksOrderHistoryResponse. The first response's text is kept via peekBody so
 * globalErrorManager can classify it once the object has been built. Only a SuccessWithRetry
 * decision triggers a second identical call. That second call's result is returned instead,
 * without being classified again. Timeouts and other I/O failures are wrapped in the two
 * DataSource network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.checkbooks.history.CheckbooksOrderHistoryResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class CheckbooksOrderHistoryDataSource : AbstractDataSource<Unit, CheckbooksOrderHistoryResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(
        configuration: Unit
    ): CheckbooksOrderHistoryResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        try {
            val firstCallResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(firstCallResponse)
            // This copy is taken before byteStream is consumed; reading the stream first would
            // leave nothing to peek.
            val isExpectedError = firstCallResponse.peekBody(Long.MAX_VALUE).string()
            val body = firstCallResponse.body ?: throw BnppEmptyResponseException(serviceName)
            // This is declared var because the retry branch may overwrite it; if no retry happens,
            // the first parse is what gets returned.
            var value: CheckbooksOrderHistoryResponse = objectMapper.readValue(
                body.byteStream(),
                CheckbooksOrderHistoryResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(isExpectedError)
            if (errorType !is ErrorType.Unknown) {
                // Any action other than SuccessWithRetry falls into the empty branch and keeps the
                // first value.
                when (globalErrorManager.handleError(errorType)) {
                    // Replay the request once when the global error handling asks for it
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Each attempt needs its own Call, since an OkHttp Call is single-use.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        value = objectMapper.readValue(
                            retryBody.byteStream(),
                            CheckbooksOrderHistoryResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }
            return value
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
