/*
 * Posts the address id as JSON to the service URI with Media and Caller headers and reads the
 * reply into a JsonEmailNewCodeResponse. A reply with no body is thrown as an empty-response
 * error. Otherwise its raw text goes to the global error manager, which can ask for one resend of
 * the same request. Socket timeouts and other I/O errors become the data source's network
 * exceptions. An OkHttpError with status 400 is read as a normal response, so the repository can
 * map its code and message.
 */
package fr.lorveto.fiabilisationemail.newcode.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class NewCodeDataSource(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator
) :
    AbstractDataSource<JsonEmailNewCodeRequest, JsonEmailNewCodeResponse>() {

    companion object {
        private const val HTTP_HEADER_KEY = "Media"
        private const val HTTP_HEADER_CALLER_KEY = "Caller"
        private const val HTTP_HEADER_CALLER = "MESCOMPT"
    }

    override fun execute(param: JsonEmailNewCodeRequest): JsonEmailNewCodeResponse {
        try {
            val requestBuilder = Request.Builder()
                .addHeader(HTTP_HEADER_KEY, apimMediaHeaderGenerator.getAppCode())
                .addHeader(HTTP_HEADER_CALLER_KEY, HTTP_HEADER_CALLER)
                .setUri(serviceUri)
            val okHttpRequest = requestBuilder
                .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            try {
                var responseEntity: JsonEmailNewCodeResponse?
                val updatedHttpRequest = client.newCall(okHttpRequest).execute()
                    .also { checkResponse(it) }
                // peekBody copies the body text without consuming it, so the same bytes can still
                // be streamed into the object mapper below and also parsed for global errors.
                val responseBody = updatedHttpRequest.peekBody(Long.MAX_VALUE).string()
                responseEntity = updatedHttpRequest.body?.byteStream()
                    ?.let { inputStream: InputStream ->
                        objectMapper.readValue(
                            inputStream,
                            JsonEmailNewCodeResponse::class.java
                        )
                    }
                if (responseEntity == null) {
                    throw BnppEmptyResponseException(serviceName)
                } else {
                    val errorType = globalErrorManager.parseErrorType(responseBody)
                    // Only a recognised error type that the manager resolves with SuccessWithRetry
                    // triggers a resend. The resent reply is not checked for global errors again,
                    // so at most one retry happens.
                    if (errorType !is ErrorType.Unknown && globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                        responseEntity = client.newCall(okHttpRequest).execute()
                            .also { checkResponse(it) }.body
                            ?.byteStream()
                            ?.let { inputStream: InputStream ->
                                objectMapper.readValue(
                                    inputStream,
                                    JsonEmailNewCodeResponse::class.java
                                )
                            }
                        if (responseEntity == null) {
                            throw BnppEmptyResponseException(serviceName)
                        }
                    }
                    return responseEntity
                }
            } catch (e: SocketTimeoutException) {
                throw NetworkTimeoutException(e)
            } catch (e: IOException) {
                throw NetworkException(e)
            }
        } catch (e: OkHttpError) {
            // A 400 carries a business answer, for example a code with an attempt-limit message,
            // so its body is returned instead of thrown. Other statuses, and a 400 without a body,
            // propagate unchanged.
            return if (e.httpErrorCode == 400) {
                val errorBody = e.responseBodyInputStream
                if (errorBody != null) {
                    val responseEntity = try {
                        objectMapper.readValue(errorBody, JsonEmailNewCodeResponse::class.java)
                    } catch (exception: IOException) {
                        throw NetworkException(exception)
                    }
                    responseEntity
                } else {
                    throw e
                }
            } else {
                throw e
            }
        }
    }
}
