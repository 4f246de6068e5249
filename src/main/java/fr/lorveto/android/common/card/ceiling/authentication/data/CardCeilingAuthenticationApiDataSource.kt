/*
 * Sends one card ceiling authentication request as a JSON POST and returns the parsed reply,
 * letting the shared global error manager inspect the raw body first. execute serializes the
 * request with objectMapper, runs it through client, validates it with checkResponse and parses
 * the body, and an empty body raises BnppEmptyResponseException. If the error manager recognises
 * an error and answers SuccessWithRetry, the same request is sent once more and only that second
 * reply is returned.
 */
package fr.lorveto.android.common.card.ceiling.authentication.data

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class CardCeilingAuthenticationApiDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<JsonCardCeilingAuthenticationRequest, JsonCardCeilingAuthenticationResponse>(
        apimMediaHeaderGenerator
    ) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: JsonCardCeilingAuthenticationRequest): JsonCardCeilingAuthenticationResponse {
        val request = createRequestBuilder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()

        try {
            var response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // just below; Long.MAX_VALUE lets the whole body be buffered in memory.
            val body = response.peekBody(Long.MAX_VALUE).string()

            val responseModel = response.body?.let {
                objectMapper.readValue(it.byteStream(), JsonCardCeilingAuthenticationResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            when (val errorType = globalErrorManager.parseErrorType(body)) {
                is ErrorType.Unknown -> {
                    // do nothing, use responseModel transformed from body if any
                }
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.NotHandled -> {
                            // keep the first parsed response
                        }
                        // The retry reuses the already built request unchanged and happens at most
                        // once; its reply skips the error check, and an empty body there also
                        // throws.
                        GlobalErrorAction.SuccessWithRetry -> {
                            response = client.newCall(request).execute()
                            checkResponse(response)
                            return response.body?.let {
                                objectMapper.readValue(it.byteStream(), JsonCardCeilingAuthenticationResponse::class.java)
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                            // keep the first parsed response
                        }
                    }
                }
            }

            return responseModel
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
