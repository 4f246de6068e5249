/*
 * Sends an order-summary request as a JSON POST and decodes the JSON reply into
 * JsonOrderSummaryResponse. execute serialises the parameter with objectMapper and posts it to
 * serviceUri through client. It reads each first reply twice: once as a copied string for
 * globalErrorManager.parseErrorType, and once as a stream for decoding. It may resend the request
 * once, and I/O failures leave as DataSource exceptions.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.repository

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

class OrderSummaryRemoteDataSource : AbstractDataSource<JsonOrderSummaryRequest, JsonOrderSummaryResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonOrderSummaryRequest): JsonOrderSummaryResponse {
        val requestBuilder = Request.Builder().setUri(serviceUri)
        val body = objectMapper.writeValueAsString(param)
        val okhttpRequest = requestBuilder
                .post(body.toRequestBody(JSON_MEDIA_TYPE))
                .build()

        try {
            val orderResponse = client.newCall(okhttpRequest).execute()
            checkResponse(orderResponse)
            // peekBody copies the body into a separate buffer without consuming it, so the stream
            // can still be decoded below while this string feeds error parsing.
            val responseBody = orderResponse.peekBody(Long.MAX_VALUE).string()
            var response = orderResponse.body?.let {
                objectMapper.readValue(it.byteStream(), JsonOrderSummaryResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(responseBody)
            // An Unknown error type means no global error was recognised, and the first decoded
            // response is returned as is.
            if (errorType !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(errorType)
                if (errorAction == GlobalErrorAction.SuccessWithRetry) {
                    // The same built request is sent again only once, and the retried reply is not
                    // parsed for errors, so at most one retry happens.
                    val retryResponse = client.newCall(okhttpRequest).execute()
                    checkResponse(retryResponse)
                    response = retryResponse.body?.let {
                        objectMapper.readValue(it.byteStream(), JsonOrderSummaryResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    } ?: throw BnppEmptyResponseException(serviceName)
                }
            }

            return response
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it has to be caught first to
            // surface as a timeout rather than a generic network failure.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
