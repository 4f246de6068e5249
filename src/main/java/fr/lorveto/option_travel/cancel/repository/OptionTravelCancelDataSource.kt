/*
 * Sends the cancel as an HTTP DELETE and parses the JSON reply into
 * JsonOptionTravelCancelConfirmResponse. The journey id goes into the service URL and ikacmon is
 * added as a query parameter. The reply body is also read as text so the shared error manager can
 * inspect it. If the manager answers SuccessWithRetry, the same request is sent once more and its
 * parsed reply replaces the first. Timeouts and other I/O failures are rethrown as DataSource
 * exceptions.
 */
package fr.lorveto.option_travel.cancel.repository

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

internal class OptionTravelCancelDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<OptionTravelCancelConfirmRequest, JsonOptionTravelCancelConfirmResponse>(apimMediaHeaderGenerator) {

    companion object {
        private const val ID_JOURNEY_PLACEHOLDER = "{idjourney}"
        private const val PARAM_IKACMON = "ikacmon"
    }

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: OptionTravelCancelConfirmRequest): JsonOptionTravelCancelConfirmResponse {
        // Every "{idjourney}" in the service URI is replaced; for example, "/journeys/{idjourney}"
        // with id J1 becomes "/journeys/J1".
        val url = serviceUri.toString().replace(
            ID_JOURNEY_PLACEHOLDER,
            param.idJourney
        )
        // The builder encodes the value, so an ikacmon of "a b" is sent as "ikacmon=a%20b".
        val finalUri =
            Uri.parse(url).buildUpon()
                .appendQueryParameter(PARAM_IKACMON, param.ikacmon)
                .build()

        val request = createRequestBuilder()
            .url(finalUri.toString())
            .delete()
            .build()

        return try {
            var jsonResponse: JsonOptionTravelCancelConfirmResponse

            FirebasePerfOkHttpClient.execute(client.newCall(request)).let { response ->
                checkResponse(response)

                // peekBody copies the body without consuming it, so the stream below can still be
                // parsed; Long.MAX_VALUE sets no size cap.
                val responseBody = response.peekBody(Long.MAX_VALUE).string()

                // The lambda throws rather than returning a message, so a missing body raises the
                // empty-response exception instead of an IllegalStateException.
                checkNotNull(response.body) { throw BnppEmptyResponseException(serviceName) }
                    .byteStream().let { responseBodyByteStream ->
                        jsonResponse = objectMapper.readValue(
                            responseBodyByteStream,
                            JsonOptionTravelCancelConfirmResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)

                        // Unknown means no recognised error, so the first parsed reply is returned
                        // as is.
                        when (val error = globalErrorManager.parseErrorType(responseBody)) {
                            is ErrorType.Unknown -> {
                            }
                            else -> {
                                when (globalErrorManager.handleError(error)) {
                                    // Replay the request once and keep the new response
                                    GlobalErrorAction.SuccessWithRetry -> {
                                        // The replayed reply is parsed, but it is not peeked or
                                        // passed to the error manager again.
                                        FirebasePerfOkHttpClient.execute(client.newCall(request)).let { newResponse ->
                                            checkResponse(newResponse)

                                            checkNotNull(newResponse.body) { throw BnppEmptyResponseException(serviceName) }
                                                .byteStream().let { newResponseBodyByteStream ->
                                                    jsonResponse = objectMapper.readValue(
                                                        newResponseBodyByteStream,
                                                        JsonOptionTravelCancelConfirmResponse::class.java
                                                    ) ?: throw BnppEmptyResponseException(serviceName)
                                                }
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
            }

            jsonResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
