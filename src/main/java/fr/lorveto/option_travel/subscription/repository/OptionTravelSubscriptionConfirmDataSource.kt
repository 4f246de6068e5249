/*
 * Sends the subscription confirmation as a GET to the service URI, with the journey id put into
 * the path template and the card id added as the ikacmon query parameter. The reply body is parsed
 * into the status model and is also given to the global error manager. When handling returns
 * SuccessWithRetry, the request is sent once more and its parsed reply replaces the first one.
 * Socket timeouts and other IO errors are rethrown as the data source's network exceptions.
 */
package fr.lorveto.option_travel.subscription.repository

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.globalerror.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException

class OptionTravelSubscriptionConfirmDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
) :
    ApimDataSource<OptionTravelSubscriptionConfirmRequest, JsonOptionTravelSubscriptionConfirmResponse>(apimMediaHeaderGenerator) {
    companion object {
        private const val IDJOURNEY_QUERY_NODE = "{idjourney}"
    }

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: OptionTravelSubscriptionConfirmRequest): JsonOptionTravelSubscriptionConfirmResponse {
        // Replaces every occurrence of the literal {idjourney} placeholder; if the service URI
        // lacks it, the journey id is not put into the path.
        val urlString = serviceUri.toString()
            .replace(IDJOURNEY_QUERY_NODE, param.idJourney)


        val url = Uri.parse(urlString).buildUpon()
            .appendQueryParameter("ikacmon", param.ikacmon)
            .build().toString()
        val requestBuilder = createRequestBuilder()
        val request = requestBuilder
            .url(url)
            .get()
            .build()
        var response: JsonOptionTravelSubscriptionConfirmResponse?
        try {
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okHttpResponse)
            // peekBody copies the body without consuming it, so the stream can still be read by
            // the object mapper below.
            val bodyStringContent = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            response = objectMapper.readValue(
                okHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                JsonOptionTravelSubscriptionConfirmResponse::class.java,
            )
            if (response == null) {
                throw BnppEmptyResponseException(serviceName)
            }
            val serverErrorType = globalErrorManager.parseErrorType(bodyStringContent)
            if (serverErrorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(serverErrorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same built request, and its body is not passed to
                        // the error manager, so at most one retry happens.
                        val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(okHttpResponse)
                        response = objectMapper.readValue(
                            okHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                            JsonOptionTravelSubscriptionConfirmResponse::class.java,
                        )
                        if (response == null) {
                            throw BnppEmptyResponseException(serviceName)
                        }
                    }

                    else -> {}
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // keep the timeout type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return response
    }
}
