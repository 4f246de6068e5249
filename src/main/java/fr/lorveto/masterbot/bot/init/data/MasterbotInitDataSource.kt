/*
 * Performs a blocking GET on the service URI and parses the body into the init response. After a
 * successful parse, the body text is also checked for a recognized global error. If handling that
 * error asks for a retry, the request is sent once more and the second parse replaces the first.
 * Socket timeouts and other I/O errors are rethrown as the data source's network exceptions.
 */
package fr.lorveto.masterbot.bot.init.data

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class MasterbotInitDataSource : AbstractDataSource<Unit, JsonMasterbotInitResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonMasterbotInitResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        var response: JsonMasterbotInitResponse
        try {
            val okHttpResponse = client.newCall(request).execute()
            checkResponse(okHttpResponse)
            // peekBody copies the body, so it can be read as text for error detection while the
            // stream below is still consumed by the parser.
            val responseBodyToString = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            val input = okHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(className)
            response = objectMapper.readValue(input, JsonMasterbotInitResponse::class.java)
                ?: throw BnppEmptyResponseException(className)

            // Unknown means no global error was recognized, so the first parse is returned as is.
            when (val errorType = globalErrorManager.parseErrorType(responseBodyToString)) {
                is ErrorType.Unknown -> {
                }
                else -> {
                    // A recognized global error may ask for the call to be replayed once
                    when (val action = globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            val retryOkHttpResponse = client.newCall(request).execute()

                            checkResponse(retryOkHttpResponse)

                            // The retry body is not checked again for global errors, so the
                            // request is replayed at most once.
                            val retryInput = retryOkHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(className)
                            response = objectMapper.readValue(retryInput, JsonMasterbotInitResponse::class.java)
                                ?: throw BnppEmptyResponseException(className)
                        }
                        else -> {
                        }
                    }
                }
            }

        } catch (e: SocketTimeoutException) {
            // This catch comes before the IOException one because SocketTimeoutException is a
            // subclass of it; in the other order, timeouts would become generic network
            // exceptions.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return response
    }
}
