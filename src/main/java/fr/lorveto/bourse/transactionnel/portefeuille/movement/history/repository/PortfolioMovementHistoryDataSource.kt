/*
 * Fetches movement history by POSTing a serialised request to the service URI and parsing the
 * reply. After parsing, the shared global error manager classifies the raw body. If the error is
 * not Unknown and handling it returns SuccessWithRetry, the same request is sent once more and
 * that parse replaces the first. Timeouts and other I/O failures are rethrown as DataSource
 * exceptions.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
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

class PortfolioMovementHistoryDataSource :
    AbstractDataSource<JsonPortfolioMovementRequest, JsonPortfolioMovementResponse>() {

    override fun execute(param: JsonPortfolioMovementRequest): JsonPortfolioMovementResponse {
        val requestBuilder = Request.Builder().setUri(serviceUri)
        val requestBody = objectMapper.writeValueAsString(param)
        val request = requestBuilder.post(requestBody.toRequestBody(JSON_MEDIA_TYPE)).build()
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below while the text is kept for error detection.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            var result = objectMapper.readValue(
                (response.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(),
                JsonPortfolioMovementResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(responseBody)
            when(errorType) {
                is ErrorType.Unknown -> {
                }
                else -> {
                    when(globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retried request reuses the same built request, and its reply is
                            // not classified for errors again, so at most one retry happens.
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)

                            result = objectMapper.readValue(
                                (response.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(),
                                JsonPortfolioMovementResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {}
                    }
                }
            }
            return result
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
