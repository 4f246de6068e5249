/*
 * Fetches one order's details by POSTing the JSON-serialized request to serviceUri and parsing the
 * reply. The reply body is also passed to globalErrorManager. When it finds a recognised error
 * whose handling returns SuccessWithRetry, the same request is sent once more and that reply
 * replaces the first. Transport failures are rethrown as the shared network exception types.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

internal class OrderDetailRemoteDataSource : AbstractDataSource<JsonPortfolioOrderDetailRequest, JsonPortfolioOrderDetailResponse>() {
    override fun execute(param: JsonPortfolioOrderDetailRequest): JsonPortfolioOrderDetailResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(
                objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()

        try {
            val response: Response = client.newCall(request).execute()

            checkResponse(response)

            // Copies the body before parsing consumes its stream, so the error check can read the
            // same text, and Long.MAX_VALUE lets the copy take the whole body.
            val responseBodyPeek = response.peekBody(Long.MAX_VALUE).string()

            var urlResponse = response.body?.let {
                objectMapper.readValue(it.byteStream(), JsonPortfolioOrderDetailResponse::class.java)
            } ?: throw BnppEmptyResponseException(className)

            val errorType = globalErrorManager.parseErrorType(responseBodyPeek)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Only one retry is made, and its reply is not checked for a global error
                        // again.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        urlResponse = retryResponse.body?.let {
                            objectMapper.readValue(it.byteStream(), JsonPortfolioOrderDetailResponse::class.java)
                        } ?: throw BnppEmptyResponseException(className)
                    }
                    else -> {/* Do nothing */}
                }
            }

            return urlResponse
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it has to be caught first to map to the
            // timeout type.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
