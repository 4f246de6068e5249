/*
 * Posts an empty-bodied request to the configured service address and maps the JSON reply to an
 * AccountPerformanceSynthesisResponse. The client, object mapper, global error manager and service
 * name all come from AbstractDataSource. The reply is checked, copied as raw text and parsed, and
 * the raw text is then classified for a global error. When the error manager answers
 * SuccessWithRetry, the same request is sent once more and its parsed reply replaces the first.
 * Socket timeouts and other I/O failures are rethrown as the data source's own timeout and network
 * exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.hubsavings.AccountPerformanceSynthesisResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.postEmptyBody
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Data source to perform the account performance synthesis.
 *
 * @see AccountPerformanceSynthesisResponse
 */
class AccountPerformanceSynthesisDataSource :
    AbstractDataSource<Unit, AccountPerformanceSynthesisResponse>() {
    /**
     * Takes no input and never returns null: a missing body or a null mapping result throws the
     * empty-response exception before the return is reached.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): AccountPerformanceSynthesisResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .postEmptyBody()
            .header("Content-Type", "application/json")
            .build()
        var response: AccountPerformanceSynthesisResponse?
        try {
            var okHttpResponse = client.newCall(request).execute()
            checkResponse(okHttpResponse)
            // peekBody copies the body without consuming it, so this raw text and the stream
            // parsed just below come from the same reply; the copy has to be taken before
            // byteStream is read.
            val rawJson = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            var body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response = objectMapper.readValue(
                body.byteStream(),
                AccountPerformanceSynthesisResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(rawJson)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        okHttpResponse = client.newCall(request).execute()
                        checkResponse(okHttpResponse)
                        body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(
                            body.byteStream(),
                            AccountPerformanceSynthesisResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return response!!
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

    }
}
