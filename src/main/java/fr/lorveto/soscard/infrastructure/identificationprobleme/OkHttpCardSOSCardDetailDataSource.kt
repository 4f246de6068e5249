/*
 * Fetches card detail over OkHttp. It builds a GET URL from the base URL plus the encrypted card
 * number, runs the call through the Firebase Performance wrapper and parses the JSON with the
 * shared object mapper. The raw body text also goes to the global error manager. If that manager
 * reports a known error whose action is SuccessWithRetry, the request is sent once more and its
 * parse replaces the first. I/O failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

import androidx.annotation.Keep
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCardDetailResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class OkHttpCardSOSCardDetailDataSource:
    AbstractDataSource<CardSOSCardDetailRequest, JsonCardSOSCardDetailResponse>() {

    override fun execute(param: CardSOSCardDetailRequest): JsonCardSOSCardDetailResponse {
        val cryptedIdCard = param.cryptedCardNumber

        val request = Request.Builder()
            .url(
                buildBaseUrl()
                    .addQueryParameter(PARAM_ID_CARTE_CRYPTE, cryptedIdCard)
                    .build()
            )
            .build()

        // SocketTimeoutException must be caught before IOException, its superclass, or timeouts
        // would surface as a plain NetworkException.
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below and the same text checked for errors.
            val body = response.peekBody(Long.MAX_VALUE).string()

            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

            var parsedResponse = objectMapper.readValue(
                responseBody.byteStream(),
                JsonCardSOSCardDetailResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(body)

            // An Unknown type skips error handling, and any action other than SuccessWithRetry
            // also keeps the first parse.
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry body is not checked for errors again, so at most one retry
                        // happens.
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))

                        checkResponse(response)

                        val retryResponseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

                        parsedResponse = objectMapper.readValue(
                            retryResponseBody.byteStream(),
                            JsonCardSOSCardDetailResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return parsedResponse
        } catch (exception: SocketTimeoutException) {
            // Timeout exception occurred
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            // Network error occurred
            throw DataSource.NetworkException(exception)
        }
    }

    companion object {
        @Keep
        private const val PARAM_ID_CARTE_CRYPTE = "idCarteCrypte"
    }
}
