/*
 * Posts an OTP SMS validation request as JSON to the service URI and parses the reply into
 * JsonValidateAuthentForteResponse. The raw reply text is also passed to globalErrorManager. When
 * that text names a known error type whose handling is SuccessWithRetry, the same request is sent
 * once more and its parsed reply replaces the first. Socket timeouts become
 * NetworkTimeoutException and other I/O failures become NetworkException.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class ValidateAuthentForteDataSource2 :
    AbstractDataSource<JsonValidateAuthentForteByOTPSMSRequest, JsonValidateAuthentForteResponse>() {

    override fun execute(param: JsonValidateAuthentForteByOTPSMSRequest): JsonValidateAuthentForteResponse {
        // objectMapper, client, serviceUri, serviceName and globalErrorManager come from
        // AbstractDataSource.
        val json = objectMapper.writeValueAsString(param)
        val body = json.toRequestBody(JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(body)
            .build()

        // Every path that reaches the return assigns this or throws first, so the final !! does
        // not fail.
        var result: JsonValidateAuthentForteResponse? = null

        try {
            var responseInternal = client.newCall(request).execute()

            // Runs before the body is read or parsed.
            checkResponse(responseInternal)

            // On cast la réponse en JsonValidateAuthentForteResponse et on la retourne
            val jsonResponse = responseInternal.peekBody(Long.MAX_VALUE).string()
            // peekBody above copies the reply without consuming it, so this stream still holds the
            // full body; a missing body or a JSON null both throw BnppEmptyResponseException.
            result = objectMapper.readValue(
                responseInternal.body?.byteStream()
                    ?: throw BnppEmptyResponseException(serviceName),
                JsonValidateAuthentForteResponse::class.java
            )
                ?: throw BnppEmptyResponseException(serviceName)


            // Si la réponse contient un type d'erreur
            // On demande au manager d'erreur la stratégie à utiliser
            when (val errorType = globalErrorManager.parseErrorType(jsonResponse)) {
                is ErrorType.Unknown -> {
                    // the error type can't be identified,
                    // we continue to use the original response
                }
                else -> when (val action = globalErrorManager.handleError(errorType)) {
                    // Retries exactly once with the same built Request; the second reply is not
                    // checked for a global error type, and any other action keeps the first
                    // result.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // On rappelle le service et on retourne la nouvelle réponse
                        responseInternal = client.newCall(request).execute()

                        checkResponse(responseInternal)

                        // On cast la réponse en JsonValidateAuthentForteResponse et on la retourne
                        result = objectMapper.readValue(
                            responseInternal.body?.byteStream()
                                ?: throw BnppEmptyResponseException(serviceName),
                            JsonValidateAuthentForteResponse::class.java
                        )
                            ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }
        } catch (e: SocketTimeoutException) {
            // Caught before IOException because SocketTimeoutException is a subclass of it;
            // swapping the order would report timeouts as NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return result!!
    }
}
