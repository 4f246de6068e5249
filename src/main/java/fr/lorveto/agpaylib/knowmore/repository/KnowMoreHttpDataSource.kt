/*
 * Fetches the know-more JSON with a GET on the service URI through the OkHttp client, traced by
 * Firebase Performance, and parses it with the object mapper. After parsing, a buffered copy of
 * the body text goes to the global error manager. If that copy names a known error and the handler
 * returns SuccessWithRetry, the same request is sent once more and its parsed body replaces the
 * first. Timeouts and other I/O failures are rethrown as the DataSource exceptions.
 */
package fr.lorveto.agpaylib.knowmore.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.Response

class KnowMoreHttpDataSource : AbstractDataSource<Unit, JsonKnowMoreResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonKnowMoreResponse {
        val httpRequestBuilder = Request.Builder()
            .setUri(serviceUri)
            .get()

        return try {
            httpRequestBuilder.build().let { httpRequest ->
                val httpResponse: Response = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
                checkResponse(httpResponse)
                // peekBody copies up to the whole body into a separate buffer without consuming
                // the response, so the stream read below is still intact; this copy is what the
                // error manager inspects.
                val httpResponseHeader = httpResponse.peekBody(Long.MAX_VALUE).string()
                val responseBody = httpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                // A null from readValue, as for a JSON body of literal null, is handled the same
                // way as a missing body.
                var response = objectMapper.readValue(
                    responseBody.byteStream(),
                    JsonKnowMoreResponse::class.java
                )
                    ?: throw BnppEmptyResponseException(serviceName)
                val errorType = globalErrorManager.parseErrorType(httpResponseHeader)
                if (errorType !is ErrorType.Unknown) {
                    val action = globalErrorManager.handleError(errorType)
                    // Only one retry is made, and the error manager does not check its body again;
                    // any other action keeps the first parsed response.
                    if (action == GlobalErrorAction.SuccessWithRetry) {
                        val httpResponseRetry: Response = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
                        checkResponse(httpResponseRetry)
                        val responseBodyRetry = httpResponseRetry.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(
                            responseBodyRetry.byteStream(),
                            JsonKnowMoreResponse::class.java
                        )
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                }
                response
            }
        } catch (e: SocketTimeoutException) {
            // This catch must stay ahead of the IOException one, since SocketTimeoutException is a
            // subclass and would otherwise be reported as a plain network error.
            throw DataSource.NetworkTimeoutException(
                e
            )
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
