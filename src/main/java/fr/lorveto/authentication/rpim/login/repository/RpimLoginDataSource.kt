/*
 * Posts a multipart login form with OkHttp and turns the HTTP reply into a JsonRpimLoginResponse.
 * execute builds the form through buildFormBody, which adds shared fields and then the manual or
 * fingerprint fields, sends it synchronously, and picks the response subtype from the status code.
 * parseResponse wraps Jackson failures in ParseResponseException so that execute can fall back to
 * reading the body as a Failure.
 */
package fr.lorveto.authentication.rpim.login.repository

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonMappingException
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.authentication.rpim.login.repository.DataSourceLoginRequest.RpimFingerprintDataSourceLoginRequest
import fr.lorveto.authentication.rpim.login.repository.DataSourceLoginRequest.RpimManualDataSourceLoginRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import okhttp3.MultipartBody
import okhttp3.Request
import java.io.IOException

class RpimLoginDataSource : AbstractDataSource<DataSourceLoginRequest, JsonRpimLoginResponse>() {

    @Throws(DataSource.NetworkException::class)
    public override fun execute(param: DataSourceLoginRequest): JsonRpimLoginResponse {

        try {
            // The call runs synchronously through the Firebase Performance wrapper, which records
            // metrics for it; its I/O errors are caught below and rethrown as NetworkException.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(
                Request.Builder()
                    .url(param.loginUrl)
                    .post(buildFormBody(param))
                    .build()
            ))

            // A missing body is parsed as an empty string rather than null.
            val responseBody = response.body?.string() ?: ""

            return try {
                // Status picks the target type, for example 390 reads the body as SCARequired and
                // any unlisted code, such as 500, as Failure.
                val type: Class<out JsonRpimLoginResponse> = when (response.code) {
                    200 -> JsonRpimLoginResponse.Success::class.java
                    390 -> JsonRpimLoginResponse.SCARequired::class.java
                    391 -> JsonRpimLoginResponse.ScaRequiredNoOptionAvailable::class.java
                    else -> JsonRpimLoginResponse.Failure::class.java
                }
                parseResponse(responseBody, type)
            } catch (e: ParseResponseException) {
                // The body did not match the expected shape: try reading it as a failure
                try {
                    parseResponse(responseBody, JsonRpimLoginResponse.Failure::class.java)
                } catch (e2: ParseResponseException) {
                    // When even the Failure parse fails, the Jackson error is thrown; being an
                    // IOException, it is caught by the outer handler and surfaces as
                    // NetworkException.
                    throw e2.exception
                }
            }

        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * Every form carries execution and the submit event; the variant then adds its handler name
     * and credential fields, and any other subtype gets only the shared fields.
     */
    fun buildFormBody(param: DataSourceLoginRequest): MultipartBody {
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("execution", param.execution)
            .addFormDataPart("_eventId", "submit")

        if (param is RpimManualDataSourceLoginRequest) {
            addManualFields(param, requestBody)
        } else if (param is RpimFingerprintDataSourceLoginRequest) {
            addFingerprintFields(param, requestBody)
        }

        return requestBody.build()
    }

    fun addManualFields(param: RpimManualDataSourceLoginRequest, requestBody: MultipartBody.Builder) {
        // The encrypted-identifier flag is sent as 1 or 0, and the password goes in the
        // grid-position field.
        requestBody
            .addFormDataPart("handlerName", "BNPP_GRID_AUTHN_MOBILE")
            .addFormDataPart("userGridPasswordMobileCredential.templateLCLF", param.filledTemplateLCLF)
            .addFormDataPart("userGridPasswordMobileCredential.username", param.identifier)
            .addFormDataPart("userGridPasswordMobileCredential.idtChiffre", if (param.isEncryptedId) "1" else "0")
            .addFormDataPart("userGridPasswordMobileCredential.gridPosition", param.password)
    }

    fun addFingerprintFields(
        param: RpimFingerprintDataSourceLoginRequest,
        requestBody: MultipartBody.Builder
    ): MultipartBody.Builder {
        return requestBody
            .addFormDataPart("handlerName", "BNPP_TOUCH_ID_AUTHN_MOBILE")
            .addFormDataPart("touchIdCredential.templateLCLF", param.filledTemplateLCLF)
            .addFormDataPart("touchIdCredential.deviceId", param.deviceId)
            .addFormDataPart("touchIdCredential.token", param.fingerprintToken)
    }

    @Throws(ParseResponseException::class, JsonProcessingException::class)
    fun parseResponse(
        responseBody: String,
        type: Class<out JsonRpimLoginResponse>
    ): JsonRpimLoginResponse = try {
        objectMapper.readValue(
            responseBody,
            type
        )
    } catch (e: JsonParseException) {
        throw ParseResponseException(e)
    } catch (e: JsonMappingException) {
        throw ParseResponseException(e)
    }

    companion object

}
