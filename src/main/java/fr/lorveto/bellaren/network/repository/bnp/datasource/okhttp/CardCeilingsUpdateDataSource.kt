/*
 * Posts a card ceilings update and returns the parsed CardCeilingsUpdateResponse. The canal is
 * reduced to a code string and sent with the card in JsonCardCeilingsUpdate. The reply then goes
 * through a status check, a peeked text copy for globalErrorManager and a Jackson parse, with one
 * resend when handling yields SuccessWithRetry.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.bellaren.network.model.bnp.oppodebit.JsonCardCeilingsUpdate
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsUpdateResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class CardCeilingsUpdateDataSource : AbstractDataSource<CardCeilingsConfiguration, CardCeilingsUpdateResponse>() {

    override fun execute(param: CardCeilingsConfiguration): CardCeilingsUpdateResponse {
        // Same mapping as CardCeilingsDataSource: TABLET gives "72", and anything else gives "66".
        val canal = if (param.canal == CardCeilingsConfiguration.Canal.TABLET) "72" else "66"

        // The argument order here is canal then card, the reverse of CardCeilingsJsonConfig.
        val requestJson = JsonCardCeilingsUpdate(canal, param.card)

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(requestJson).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // The peek copies the whole body without consuming it, so the byteStream parse below
            // still sees every byte; swapping the two reads would leave the peek empty.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

            var parsedResponse = objectMapper.readValue(responseBody.byteStream(), CardCeilingsUpdateResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // This runs on the raw text even after a successful parse, so an error payload that
            // still maps onto CardCeilingsUpdateResponse is caught here; ErrorType.Unknown skips
            // the handling.
            val errorType = globalErrorManager.parseErrorType(responseString)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // Only SuccessWithRetry changes the result, and the body of the resent call is not
                // checked for a global error again.
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Sends the same request once more and keeps that response
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), CardCeilingsUpdateResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return parsedResponse
        } catch (e: SocketTimeoutException) {
            // This clause comes before IOException, its supertype, so a timeout stays
            // distinguishable as NetworkTimeoutException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    companion object
}
