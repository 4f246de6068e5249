/*
 * Fetches cashback offers over HTTP and maps the JSON body to JsonCashbackOffersResponse. execute
 * starts from the service URI and adds the sort, universe and brand query parameters. It sends the
 * request through the Firebase Performance wrapper around OkHttp and parses the body. The first
 * raw body is then handed to the global error manager; when that manager answers SuccessWithRetry,
 * the same request is sent once more and its parsed body replaces the first result. Socket
 * timeouts and other IO failures leave as the DataSource timeout and network exceptions.
 */
package fr.lorveto.cashback.core.offers.repository

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.cashback.core.offers.domain.OfferSort
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class CashbackOffersDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<JsonCashbackOffersRequestParams, JsonCashbackOffersResponse>(
        apimMediaHeaderGenerator
    ) {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonCashbackOffersRequestParams): JsonCashbackOffersResponse {
        val builder = createRequestBuilder()

        val uriBuilder = serviceUri.buildUpon()

        applySortParameter(uriBuilder, param)

        // A null universe or brand id adds no parameter, so the server gets no filter for that
        // field.
        param.universeId?.let { uriBuilder.appendQueryParameter("universeID", param.universeId) }
        param.brandId?.let { uriBuilder.appendQueryParameter("brandID", param.brandId) }

        val request = builder.setUri(uriBuilder.build()).build()

        try {
            // Declared var so the retry branch can replace it with the second response.
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream that the mapper reads
            // next is still whole; Long.MAX_VALUE puts no limit on the size of the copy.
            val bodyNetwork = response.peekBody(Long.MAX_VALUE).string()

            val bodyResponse = response.body ?: throw BnppEmptyResponseException(serviceName)
            var responseMapped = objectMapper.readValue(
                bodyResponse.byteStream(),
                JsonCashbackOffersResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // The error check runs on the raw text of the first response, even after that body has
            // already mapped without error.
            val errorType = globalErrorManager.parseErrorType(bodyNetwork)
            if (errorType !is ErrorType.Unknown) {
                // The call is sent once more when the global error handling asks for a retry.
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the request built above, so it carries the same query
                        // parameters.
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)

                        val bodyResponse = response.body
                            ?: throw BnppEmptyResponseException(serviceName)

                        responseMapped = objectMapper.readValue(
                            bodyResponse.byteStream(),
                            JsonCashbackOffersResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return responseMapped

        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * Appends at most one sort parameter; an OfferSort value not listed here adds none.
     */
    fun applySortParameter(uriBuilder: Uri.Builder, param: JsonCashbackOffersRequestParams) {
        when (param.sortType) {
            OfferSort.BRAND_NAME -> uriBuilder.appendQueryParameter("sort", "BRAND_NAME")
            OfferSort.UNIVERSE -> uriBuilder.appendQueryParameter("sort", "UNIVERSE")
            OfferSort.CASHBACK_RATE -> uriBuilder.appendQueryParameter("sort", "CASHBACK_RATE")
            // Unlike the other cases, this value is not the constant's name: it is lowercase text
            // with a leading minus.
            OfferSort.PUBLICATION_DATE -> uriBuilder.appendQueryParameter("sort", "-publication_date")
            else -> Unit
        }
    }

    companion object
}
