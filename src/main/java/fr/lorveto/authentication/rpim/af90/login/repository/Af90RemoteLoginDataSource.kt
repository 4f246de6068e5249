/*
 * Performs the AF90 login HTTP call. It posts a multipart form built from the params to the URL
 * they carry, reads the body as text and maps it with Jackson into a JsonRpimLoginResponse. The
 * body is tried first as a Success and only then as a Failure. I/O errors are wrapped as
 * DataSource.NetworkException. client and objectMapper are inherited from AbstractDataSource.
 */
package fr.lorveto.authentication.rpim.af90.login.repository

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.authentication.rpim.login.repository.JsonRpimLoginResponse
import fr.lorveto.authentication.rpim.login.repository.ParseResponseException
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import okhttp3.MultipartBody
import okhttp3.Request
import java.io.IOException

class Af90RemoteLoginDataSource: AbstractDataSource<Af90LoginParams, JsonRpimLoginResponse>() {

    companion object {
        private const val EXECUTION_PARAMETER_KEY = "execution"
        private const val EVENT_PARAMETER_KEY = "_eventId"
        private const val HANDLER_NAME_PARAMETER_KEY = "handlerName"
        private const val SCA_TOKEN_PARAMETER_KEY = "af90Credential.scaToken"
        private const val HANDLER_NAME_PARAMETER_VALUE = "BNPP_AF90J"
        private const val EVENT_PARAMETER_VALUE_SUBMIT = "submit"
    }

    /**
     * Only Jackson parse and mapping errors are wrapped in ParseResponseException, which lets
     * execute tell a format mismatch apart from other failures.
     */
    internal fun parseResponse(responseBody: String, valueType: Class<out JsonRpimLoginResponse>): JsonRpimLoginResponse =
        try {
            objectMapper.readValue(responseBody, valueType)
        } catch (exception: JsonParseException) {
            throw ParseResponseException(exception)
        } catch (exception: JsonMappingException) {
            throw ParseResponseException(exception)
        }

    /**
     * The form carries the execution value and SCA token from the params, plus two fixed fields:
     * the submit event and the handler name.
     */
    internal fun buildRequestBody(param: Af90LoginParams): MultipartBody =
        with(MultipartBody.Builder()) {
            setType(MultipartBody.FORM)
            addFormDataPart(EXECUTION_PARAMETER_KEY, param.execution)
            addFormDataPart(EVENT_PARAMETER_KEY, EVENT_PARAMETER_VALUE_SUBMIT)
            addFormDataPart(HANDLER_NAME_PARAMETER_KEY, HANDLER_NAME_PARAMETER_VALUE)
            addFormDataPart(SCA_TOKEN_PARAMETER_KEY, param.scaToken)
            build()
        }

    override fun execute(param: Af90LoginParams): JsonRpimLoginResponse {
        try {
            // A missing body becomes an empty string, which Jackson cannot map to either type, so
            // that case ends in the rethrow of the failure branch.
            val responseBody =
                FirebasePerfOkHttpClient.execute(
                    client.newCall(
                        with(Request.Builder()) {
                            url(param.url)
                            post(buildRequestBody(param))
                            build()
                        }
                    )
                ).body?.string().orEmpty()

            // The body is read as a success first, then as a failure.
            var result: JsonRpimLoginResponse? = null
            // A format mismatch here is swallowed so that the same body gets a second try as a
            // Failure.
            try {
                result = parseResponse(
                    responseBody,
                    JsonRpimLoginResponse.Success::class.java
                )
            } catch (ignoredWrongFormat: ParseResponseException) {
            }

            if (result != null) {
                return result
            }

            try {
                result = parseResponse(
                    responseBody,
                    JsonRpimLoginResponse.Failure::class.java
                )
            } catch (wrongFormat: ParseResponseException) {
                // If neither shape fits, the carried exception is rethrown. When it is a Jackson
                // parse or mapping exception, both of which extend IOException, the catch below
                // wraps it as a NetworkException.
                throw wrongFormat.exception
            }
            return result
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

}
