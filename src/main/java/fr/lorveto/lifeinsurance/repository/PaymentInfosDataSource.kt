/*
 * Fetches life-insurance payment info with a GET to serviceUri, timed through Firebase
 * Performance's OkHttp wrapper, and parses the JSON with objectMapper. The raw body is peeked as
 * text first so the global error manager can inspect it. If that manager answers SuccessWithRetry,
 * the same request is sent once more and the second parse is returned instead. Timeouts and other
 * IO failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.lifeinsurance.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class PaymentInfosDataSource : AbstractDataSource<Unit, JsonLifeInsurancePaymentInfosResponse>() {

    /**
     * The Unit parameter carries nothing, so every call sends the same request.
     */
    override fun execute(param: Unit): JsonLifeInsurancePaymentInfosResponse {
        val request = Request.Builder()
                .setUri(serviceUri)
                .get()
                .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            // checkResponse runs before any body is read, so its outcome decides whether the body
            // is used at all.
            checkResponse(response)

            // peekBody buffers a copy without consuming the body, so byteStream below can still
            // read it.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()

            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            val parsedResponse = objectMapper.readValue(responseBody.byteStream(), JsonLifeInsurancePaymentInfosResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)

            // A global error asking for a retry replaces the parsed result with a second call's result
            val errorType = globalErrorManager.parseErrorType(rawResponse)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry's body is not checked for global errors again, so a call makes
                        // at most two requests.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryResponseBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        return objectMapper.readValue(retryResponseBody.byteStream(), JsonLifeInsurancePaymentInfosResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            parsedResponse
        } catch (exception: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
