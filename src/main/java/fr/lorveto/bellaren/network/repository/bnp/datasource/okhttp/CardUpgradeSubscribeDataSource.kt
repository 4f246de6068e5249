/*
 * Subscribes a card upgrade by posting a CardUpgradeSubscribeParameter as JSON to the inherited
 * serviceUri, and returns the parsed CardUpgradeSubscribeResponse. The first reply must parse to a
 * non-null object before error handling runs. So an absent body, or one that parses to null,
 * throws BnppEmptyResponseException even if the global error manager would have asked for a retry.
 * The raw text of that reply decides whether the request is sent a second time. Network failures
 * are mapped to the data source's own exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe.CardUpgradeSubscribeParameter
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe.CardUpgradeSubscribeResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class CardUpgradeSubscribeDataSource :
    AbstractDataSource<CardUpgradeSubscribeParameter, CardUpgradeSubscribeResponse>() {

    override fun execute(param: CardUpgradeSubscribeParameter): CardUpgradeSubscribeResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: CardUpgradeSubscribeResponse =
                objectMapper.readValue(responseBody.byteStream(), CardUpgradeSubscribeResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            // Only an error type other than ErrorType.Unknown reaches handleError. Any action
            // other than SuccessWithRetry keeps the first parsed response.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error handling asks to run the request once more
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        // A missing or null body on the retry also throws, and the first parsed
                        // response is lost.
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse =
                            objectMapper.readValue(retryBody.byteStream(), CardUpgradeSubscribeResponse::class.java)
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
