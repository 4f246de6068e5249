/*
 * Posts the request as JSON and maps the reply, with at most one retry. The body is read twice: a
 * peeked copy goes to the global error parser, and the stream is deserialised. If the error
 * manager answers SuccessWithRetry, the same request is sent again and its reply replaces the
 * first.
 */
package fr.lorveto.checkpfmrepository.update.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PfmUpdateDataSource : AbstractDataSource<JsonRestitCategAutoPfmUpdateRequest, JsonRestitCategAutoPfmUpdateResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonRestitCategAutoPfmUpdateRequest): JsonRestitCategAutoPfmUpdateResponse {
        val request = Request.Builder()
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .url(buildBaseUrl().build())
            .build()
        var response: JsonRestitCategAutoPfmUpdateResponse
        try {
            val okHttpResponse = client.newCall(request).execute()
            checkResponse(okHttpResponse)
            // peekBody buffers a copy without consuming the body, so byteStream below can still be
            // read.
            val jsonResponse = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            // A null body raises BnppEmptyResponseException with the service name instead of
            // yielding a default.
            response = okHttpResponse.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonRestitCategAutoPfmUpdateResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(jsonResponse)
            // An Unknown error type means no recognised global error, so the first response is
            // returned as is.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {

                        // OkHttp requests are immutable, so the same request is reused; the
                        // retry's body is not passed to the error parser again.
                        val okHttpRetryResponse = client.newCall(request).execute()
                        checkResponse(okHttpRetryResponse)
                        response = okHttpRetryResponse.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonRestitCategAutoPfmUpdateResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit // Do nothing
                }
            }
        } catch (socketException: SocketTimeoutException) {
            // This catch comes before the IOException one because SocketTimeoutException is an
            // IOException subclass.
            throw DataSource.NetworkTimeoutException(socketException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
        return response
    }
}
