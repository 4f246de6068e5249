/*
 * Posts the synthesis request as JSON and parses the reply into the JSON response type. The global
 * error manager then inspects the raw reply text, and its decision may cause exactly one repeat of
 * the same request. Transport failures are rethrown as the data source's network exceptions.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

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
import okhttp3.RequestBody.Companion.toRequestBody

internal class PortfolioSynthesisRemoteDataSource :
    AbstractDataSource<PortfolioSynthesisRequest, JsonPortfolioSynthesisResponse>() {

    override fun execute(param: PortfolioSynthesisRequest): JsonPortfolioSynthesisResponse {
        val request = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE)).build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the whole body without consuming it, so byteStream below can still
            // read it for parsing.
            val responseTextContent = response.peekBody(Long.MAX_VALUE).string()
            val responseAsString = response.body?.byteStream()
                ?: throw BnppEmptyResponseException(serviceName)
            var jsonResponse =
                objectMapper.readValue(responseAsString, JsonPortfolioSynthesisResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            // The error type is parsed from the first reply's text only. A retried reply is never
            // inspected again.
            val errorType = globalErrorManager.parseErrorType(responseTextContent)

            if (errorType !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(errorType)
                // Only SuccessWithRetry replays the request, once. Any other action keeps the
                // first parsed response.
                if (errorAction == GlobalErrorAction.SuccessWithRetry) {
                    response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(response)
                    val retryResponseAsString = response.body?.byteStream()
                        ?: throw BnppEmptyResponseException(serviceName)
                    jsonResponse =
                        objectMapper.readValue(retryResponseAsString, JsonPortfolioSynthesisResponse::class.java) ?:
                        throw BnppEmptyResponseException(serviceName)
                }
            }

            return jsonResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
