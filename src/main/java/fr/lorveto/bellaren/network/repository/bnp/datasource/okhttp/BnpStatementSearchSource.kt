/*
 * Searches statements by serialising the BnpDematSearchParameter as JSON with objectMapper,
 * posting it to serviceUri and reading the reply as BnpStatementSearchResponse. The body text is
 * copied before parsing so that globalErrorManager can inspect it. If the text names a known error
 * type whose handling yields SuccessWithRetry, the same Request is executed again and that second
 * parsed body is returned instead. Any other action keeps the first result. IOExceptions become
 * NetworkTimeoutException for socket timeouts and NetworkException otherwise.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpDematSearchParameter
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpStatementSearchResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class BnpStatementSearchSource :
        AbstractDataSource<BnpDematSearchParameter, BnpStatementSearchResponse>() {

    override fun execute(param: BnpDematSearchParameter): BnpStatementSearchResponse {
        val request = Request.Builder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
                .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Copying the body before byteStream consumes it lets the same text reach
            // parseErrorType after the object has been parsed.
            val responseBodyStr = response.peekBody(Long.MAX_VALUE).string()
            var data = response.body?.byteStream()?.let { objectMapper.readValue(it, BnpStatementSearchResponse::class.java) }
                    ?: throw BnppEmptyResponseException(serviceName)

            // A recognised global error may ask for the call to be replayed once
            val errorType = globalErrorManager.parseErrorType(responseBodyStr)

            // With ErrorType.Unknown, handleError is skipped entirely and the first parsed result
            // is kept.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        data = response.body?.byteStream()?.let { objectMapper.readValue(it, BnpStatementSearchResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            data
        } catch (networkException: IOException) {
            throw if (networkException is SocketTimeoutException) NetworkTimeoutException(networkException) else NetworkException(networkException)
        }
    }
}
