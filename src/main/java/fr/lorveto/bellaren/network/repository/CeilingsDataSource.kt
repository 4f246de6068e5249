/*
 * Posts a ceilings request body as JSON to the service URI and turns the reply into a
 * CeilingsResponse. The POST is built once and reused if a retry is needed. The reply is checked,
 * and its text is handed to the global error manager. When the manager answers SuccessWithRetry,
 * the call is repeated once and the second parsed result replaces the first. Socket timeouts and
 * other I/O failures become the data source's network exception types.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class CeilingsDataSource : AbstractDataSource<JsonGetCeilingsBody, CeilingsResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonGetCeilingsBody): CeilingsResponse {
        val request = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()

        try {
            var response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the bytes without consuming the body, so the text can be checked for
            // errors while body.byteStream() below still reads the full stream.
            with(response.peekBody(Long.MAX_VALUE).string()) {
                var body = response.body ?: throw BnppEmptyResponseException(serviceName)
                var result = objectMapper.readValue(body.byteStream(), CeilingsResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                val errorType = globalErrorManager.parseErrorType(this)
                if (errorType !is ErrorType.Unknown) {
                    val action = globalErrorManager.handleError(errorType)
                    when (action) {
                        // Only one retry is made, and the retried reply is parsed but not checked
                        // for errors again.
                        GlobalErrorAction.SuccessWithRetry -> {
                            response = client.newCall(request).execute()
                            checkResponse(response)
                            body = response.body ?: throw BnppEmptyResponseException(serviceName)
                            result = objectMapper.readValue(
                                body.byteStream(),
                                CeilingsResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                            // Do nothing, just return response result
                        }
                    }
                }
                return result
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException subclass, so it must be caught first to
            // stay separate from other network failures.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
