/*
 * Posts the keypass credentials as a multipart form and turns the reply into a
 * JsonRpimLoginKeypassResponse. execute sends the form to the URL carried by the request and
 * parses the body with objectMapper, choosing the expected variant from the status code. I/O
 * errors become DataSource.NetworkException. JSON errors go through ParseResponseException so that
 * a second parse can be tried.
 */
package fr.lorveto.authentication.rpim.keypass.repository

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import fr.lorveto.authentication.rpim.login.repository.ParseResponseException
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.Request

class RpimLoginDataSource :
    AbstractDataSource<KeypassRequest, JsonRpimLoginKeypassResponse>() {
        @Throws(DataSource.NetworkException::class)
        override fun execute(param: KeypassRequest): JsonRpimLoginKeypassResponse {
            try {
                val response = client.newCall(
                    Request.Builder()
                        .url(param.url)
                        .post(buildMultipartBody(param))
                        .build()
                ).execute()
                // The body is read into a string once so it can be parsed twice. A missing body
                // becomes an empty string, which fails both parses.
                val bodyStr = response.body?.string() ?: ""
                return try {
                    parseResponse(
                        bodyStr,
                        if (response.code == 200) JsonRpimLoginKeypassResponse.Success::class.java
                        else JsonRpimLoginKeypassResponse.Failure::class.java
                    )
                } catch (e: ParseResponseException) {
                    // Any failed parse is retried as Failure, for example a 200 reply whose JSON
                    // does not bind to Success but carries errors.codes. If this also fails, the
                    // exception wrapped by the second attempt is thrown, not the first.
                    try {
                        parseResponse(
                            bodyStr,
                            JsonRpimLoginKeypassResponse.Failure::class.java
                        )
                    } catch (ex: ParseResponseException) {
                        throw ex.exception
                    }
                }
            } catch (e: IOException) {
                throw DataSource.NetworkException(e)
            }
        }

    private fun parseResponse(
        responseBody: String,
        type: Class<out JsonRpimLoginKeypassResponse>
    ): JsonRpimLoginKeypassResponse =
        try {
            objectMapper.readValue(responseBody, type)
        } catch (e1: JsonParseException) {
            throw ParseResponseException(e1)
        } catch (e2: JsonMappingException) {
            throw ParseResponseException(e2)
        }

    /**
     * gridPosition carries the formatted grid positions, while the handler name and idtChiffre are
     * fixed literals.
     */
    private fun addFormFields(param: KeypassRequest, builder: MultipartBody.Builder) {
        builder
            .addFormDataPart("handlerName", "BNPP_DIGITAL_KEY")
            .addFormDataPart("digitalKeyCredential.templateLCLF", param.lclf)
            .addFormDataPart("digitalKeyCredential.username", param.identifier)
            .addFormDataPart("digitalKeyCredential.idtChiffre", "1")
            .addFormDataPart("digitalKeyCredential.gridPosition", param.password)
    }

    private fun buildMultipartBody(param: KeypassRequest) =
        MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("execution", param.execution)
            .addFormDataPart("_eventId", "submit").also { addFormFields(param, it) }
            .build()

    companion object
}
