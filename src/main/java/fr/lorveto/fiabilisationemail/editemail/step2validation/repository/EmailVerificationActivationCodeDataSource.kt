/*
 * Sends the activation-code check as a JSON POST and decodes the reply, and also recovers the
 * reply carried by an HTTP 400. A successful body is read twice: once as raw text for the global
 * error manager, and once as the entity. If that manager answers SuccessWithRetry, the same
 * request is sent again and its body replaces the first result. Socket timeouts and other I/O
 * failures are rethrown as the DataSource timeout and network exceptions.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

internal class EmailVerificationActivationCodeDataSource(private val apimMediaHeaderGenerator: MediaHeaderGenerator) :
    AbstractDataSource<JsonEmailVerificationActivationCodeRequest, JsonEmailVerificationActivationCodeResponse>() {

    override fun execute(param: JsonEmailVerificationActivationCodeRequest): JsonEmailVerificationActivationCodeResponse {
        return try {
            // A built OkHttp Request is immutable, so this same object can be sent again in the
            // retry branch below.
            val request = Request.Builder()
                .addHeader(X_MEDIA, apimMediaHeaderGenerator.getAppCode())
                .addHeader(X_CALLER, "MESCOMPT")
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
                .build()

            var responseEntity: JsonEmailVerificationActivationCodeResponse? = null
            try {
                val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

                checkResponse(response)
                // peekBody copies the body without consuming it, so the stream read below for the
                // entity is still available.
                val jsonForGlobalError = response.peekBody(Long.MAX_VALUE).string()

                // A missing body and a null parse result both raise the empty-response exception,
                // which carries the service name.
                val body = response.body ?: throw BnppEmptyResponseException(serviceName)
                responseEntity = objectMapper.readValue<JsonEmailVerificationActivationCodeResponse>(
                    body.byteStream(),
                    JsonEmailVerificationActivationCodeResponse::class.java
                ) ?: throw BnppEmptyResponseException(serviceName)

                // Global Error record
                val errorType = globalErrorManager.parseErrorType(jsonForGlobalError)

                // Unknown means no recognised global error was found in the JSON, so the first
                // entity is returned as it is.
                if (errorType !is ErrorType.Unknown) {
                    val action = globalErrorManager.handleError(errorType)

                    when (action) {
                        //TODO Il faut faire une fonction pour factoriser la recuperation responseEntity
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry runs once, and its body is not checked for global errors
                            // again. Any other action keeps the first entity.
                            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            val body =
                                response.body ?: throw BnppEmptyResponseException(serviceName)
                            responseEntity = objectMapper.readValue<JsonEmailVerificationActivationCodeResponse>(
                                body.byteStream(),
                                JsonEmailVerificationActivationCodeResponse::class.java
                            )
                                ?: throw BnppEmptyResponseException(serviceName)
                        }

                        else -> {}
                    }
                }

            } catch (e: SocketTimeoutException) {
                // This catch must stay before the IOException one. SocketTimeoutException is a
                // subclass of IOException, so it would otherwise be reported as a plain network
                // exception.
                throw DataSource.NetworkTimeoutException(e)
            } catch (e: IOException) {
                throw DataSource.NetworkException(e)
            }
            return responseEntity
        } catch (error: OkHttpError) {
            // on a besoin de recuperer le code 400 du body
            if (error.httpErrorCode != 400) throw error

            // Only a 400 that still has a body is recovered. The error body is decoded as an
            // ordinary response, so its code and message go through the same mapping as a normal
            // reply. Without a body, the original error is rethrown.
            val bodyInputStream = error.responseBodyInputStream ?: throw error
            try {
                objectMapper.readValue(
                    bodyInputStream, JsonEmailVerificationActivationCodeResponse::class.java
                )
            } catch (e: IOException) {
                // Jackson's parse errors are IOExceptions too, so an unreadable or malformed error
                // body is reported as a network exception.
                throw DataSource.NetworkException(e)
            }
        }
    }

    companion object {
        /**
         * Header names sent with every request; the Media value is the header generator's app
         * code.
         */
        private const val X_MEDIA = "Media"
        private const val X_CALLER = "Caller"
    }
}
