/*
 * Fetches a card upgrade price with a GET whose query string is built from a
 * CardUpgradePriceConfiguration, and returns the parsed CardUpgradePriceResponse. The card goes
 * into the query as the label the injected CardLabelMapper gives for it. The reply then follows
 * the same path as the POST data sources here. The body is parsed, the raw text goes to the global
 * error manager, and on SuccessWithRetry the request is sent again and the second result is kept.
 * Timeouts and I/O errors are rethrown as NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.card.upgrade.CardUpgradePriceConfiguration
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.price.CardUpgradePriceResponse
import fr.lorveto.bellaren.network.transformer.CardLabelMapper
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class CardUpgradePriceDataSource(private val typeTransformer: CardLabelMapper) :
    AbstractDataSource<CardUpgradePriceConfiguration, CardUpgradePriceResponse>() {
    override fun execute(param: CardUpgradePriceConfiguration): CardUpgradePriceResponse {
        val requestBuilder = Request.Builder()
        val urlBuilder = buildBaseUrl()

        urlBuilder.addQueryParameter("carte", typeTransformer.getLabel(param.card))
        urlBuilder.addQueryParameter("carteId", param.cardId)
        // This value is fixed and does not depend on param.
        urlBuilder.addQueryParameter("visuel", "000")
        // A blank promo code, such as an empty string or only spaces, leaves codePromo out of the
        // query instead of sending it empty.
        if (param.promoCode.isNotBlank())
            urlBuilder.addQueryParameter("codePromo", param.promoCode)
        // No method is set on the builder, so OkHttp sends a GET with no body.
        val request = requestBuilder
            .url(urlBuilder.build())
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: CardUpgradePriceResponse =
                objectMapper.readValue(responseBody.byteStream(), CardUpgradePriceResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error handling asks to run the request once more
                    GlobalErrorAction.SuccessWithRetry -> {
                        // A fresh Call is made because an OkHttp Call can execute only once. The
                        // retried body is not checked for errors again, so one execute sends the
                        // request at most twice.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse =
                            objectMapper.readValue(retryBody.byteStream(), CardUpgradePriceResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    companion object
}
