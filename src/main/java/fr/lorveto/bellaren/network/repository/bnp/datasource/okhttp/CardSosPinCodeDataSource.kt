/*
 * Fetches the PIN-code response for the card identifier passed in, using a GET on the base URL
 * with that identifier as a query parameter. The flow matches the other data sources: run the
 * call, call checkResponse, peek the raw text for globalErrorManager, then deserialize the body.
 * At most one retry is made, and only when the error handler returns SuccessWithRetry.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSPinCodeResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request

class CardSosPinCodeDataSource : AbstractDataSource<String, CardSOSPinCodeResponse>() {
    override fun execute(param: String): CardSOSPinCodeResponse {
        // addQueryParameter percent-encodes the value, so any characters in param are carried
        // safely in the URL.
        val request = Request.Builder().get()
            .url(buildBaseUrl().addQueryParameter("idCarteCrypte", param).build())
            .build()
        try {
            var speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(speedResponse)
            // The raw text is taken before the body stream is consumed on the next line, because
            // an OkHttp body can only be read once.
            val speedRawResponse = speedResponse.peekBody(Long.MAX_VALUE).string()
            var response: CardSOSPinCodeResponse = speedResponse.body?.byteStream()?.let { objectMapper.readValue(it, CardSOSPinCodeResponse::class.java) }
                    ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(speedRawResponse)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // A new Call is created for the retry because an OkHttp Call can be
                        // executed only once, even though the Request itself is reused.
                        speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(speedResponse)
                        response = speedResponse.body?.byteStream()?.let { objectMapper.readValue(it, CardSOSPinCodeResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            // For any action other than SuccessWithRetry, the first parsed response is returned
            // unchanged.
            return response

        } catch (e: java.net.SocketTimeoutException) {
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException(e)
        } catch (e: java.io.IOException) {
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkException(e)
        }
    }
}
