/*
 * Sends an e-mail modification request as a JSON PUT and returns the parsed response, retrying
 * once when the global error manager asks for it. The request carries the app code from the header
 * generator and a fixed caller value. After checkResponse, the body is read twice: once as raw
 * text for globalErrorManager.parseErrorType, once as a stream for Jackson. Timeouts and other I/O
 * failures are wrapped into DataSource exceptions, and any OkHttpError from the inner block goes
 * through toApimException.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification

import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Data source sending the e-mail modification request.
 */
class EmailModificationDataSource(val apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<JsonEmailModificationRequest, JsonEmailCreationModificationResponse>(apimMediaHeaderGenerator) {

    /**
     * Header names and the fixed caller value added to every request built by execute.
     */
    companion object {
        private const val MEDIA_HEADER_NAME = "Media"
        private const val CALLER_HEADER_NAME = "Caller"
        private const val CALLER_HEADER_VALUE = "MESCOMPT"
    }

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonEmailModificationRequest): JsonEmailCreationModificationResponse {
        val request = Request.Builder().addHeader(MEDIA_HEADER_NAME, apimMediaHeaderGenerator.getAppCode())
            .addHeader(CALLER_HEADER_NAME, CALLER_HEADER_VALUE)
            .setUri(serviceUri)
            .put(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        return try {
            try {
                val response = client.newCall(request).execute()
                checkResponse(response)
                // peekBody copies the body without consuming it, so byteStream below can still be
                // read; the copy feeds the error-type check.
                val responseBody = response.peekBody(Long.MAX_VALUE).string()
                response.body?.byteStream()?.let {
                    var parsedResponse = objectMapper.readValue(it, JsonEmailCreationModificationResponse::class.java)
                                        ?: throw BnppEmptyResponseException(serviceName)
                    // The error type comes from the raw text, independently of whether Jackson
                    // mapped the same body.
                    val errorType = globalErrorManager.parseErrorType(responseBody)
                    if (errorType !is ErrorType.Unknown) {
                        val errorAction = globalErrorManager.handleError(errorType)
                        when (errorAction) {
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The retry reuses the same built request and runs at most once;
                                // its body is not checked again for a global error type.
                                val retryResponse = client.newCall(request).execute()
                                checkResponse(retryResponse)
                                parsedResponse = retryResponse.body?.byteStream()?.let {
                                    objectMapper.readValue(it, JsonEmailCreationModificationResponse::class.java)
                                } ?: throw BnppEmptyResponseException(serviceName)
                            }

                            else -> {
                                // Do nothing
                            }
                        }
                    }
                    parsedResponse
                } ?: throw BnppEmptyResponseException(serviceName)
            } catch (socketTimeoutException: SocketTimeoutException) {
                throw DataSource.NetworkTimeoutException(socketTimeoutException)
            } catch (ioException: IOException) {
                throw DataSource.NetworkException(ioException)
            }
        } catch (networkError: OkHttpError) {
            // Catches OkHttpError from anywhere inside the inner try, including the retry call.
            throw toApimException(networkError)
        }
    }
}
