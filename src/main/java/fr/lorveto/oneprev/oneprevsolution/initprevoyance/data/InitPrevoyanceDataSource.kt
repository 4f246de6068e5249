/*
 * Fetches the initial prevoyance data with a single JSON POST and turns transport failures into
 * data-source exceptions. execute builds the request from a fixed product id, sends it through the
 * Firebase-instrumented OkHttp client, checks the status and deserializes the body. The raw body
 * text then goes to the global error manager. An Unknown error type returns the parsed data, and a
 * SuccessWithRetry action replays the identical request once and returns that second result
 * instead.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.RequestBody.Companion.toRequestBody

class InitPrevoyanceDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
        ApimDataSource<Unit, JsonInitPrevoyanceResponse>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonInitPrevoyanceResponse {
        // The request never depends on param, so every call posts the same product identifier.
        val initRequest = JsonInitPrevoyanceRequest(ID_PRODUCT)
        val request = createRequestBuilder()
                .addHeader("Accept", "application/json")
                .url(serviceUri.toString())
                .post(objectMapper.writeValueAsString(initRequest)
                        .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream read at the next step
            // still holds the full content for deserialization.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            val responseData = response.body?.let {
                objectMapper.readValue<JsonInitPrevoyanceResponse>(it.byteStream(), JsonInitPrevoyanceResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
            } ?: throw BnppEmptyResponseException(serviceName)

            when (val errorType = globalErrorManager.parseErrorType(bodyString)) {
                is ErrorType.Unknown -> responseData
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        // Replays the request once when the global error handling asks for it
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry response is checked and deserialized but is not passed
                            // back through parseErrorType, so a second error body is returned as
                            // data rather than handled again.
                            val httpRetryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(httpRetryResponse)
                            httpRetryResponse.body?.let {
                                return objectMapper.readValue<JsonInitPrevoyanceResponse>(it.byteStream(), JsonInitPrevoyanceResponse::class.java)
                                        ?: throw BnppEmptyResponseException(serviceName)
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> responseData
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this clause must stay first or timeouts
            // would surface as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
        private const val ID_PRODUCT = "09140085"
    }
}
