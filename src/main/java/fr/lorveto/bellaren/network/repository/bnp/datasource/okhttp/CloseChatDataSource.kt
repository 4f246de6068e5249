/*
 * Closes a chat by sending a GET whose URL is the base URL plus an idChat query parameter taken
 * from the caller's string. The reply is parsed into CloseChatResponse, and its raw text is handed
 * to globalErrorManager. A SuccessWithRetry decision resends the identical URL once and returns
 * that parse instead. Socket timeouts map to NetworkTimeoutException and other I/O errors to
 * NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.chat.CloseChatResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class CloseChatDataSource: AbstractDataSource<String, CloseChatResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(configuration: String): CloseChatResponse {
        // OkHttp percent-encodes the value, so the string "a b" becomes idChat=a%20b; an empty
        // string still adds the parameter as idChat= with no value.
        val url = buildBaseUrl()
            .addQueryParameter("idChat", configuration)
            .build()

        // The URL is set directly here instead of through setUri(serviceUri), so the query
        // parameter built above is kept.
        val request = Request.Builder()
            .get()
            .url(url)
            .build()
        try {
            val firstCallResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(firstCallResponse)
            // The body is buffered as a string first so the stream read below is not used up.
            val isExpectedError = firstCallResponse.peekBody(Long.MAX_VALUE).string()
            val body = firstCallResponse.body ?: throw BnppEmptyResponseException(serviceName)
            var value: CloseChatResponse = objectMapper.readValue(
                body.byteStream(),
                CloseChatResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(isExpectedError)
            // Error handling is skipped entirely when the classification is Unknown.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Replay the request once when the global error handling asks for it
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the request built with the same idChat; a new Call is
                        // needed because OkHttp Calls cannot be re-executed.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        value = objectMapper.readValue(
                            retryBody.byteStream(),
                            CloseChatResponse::class.java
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
