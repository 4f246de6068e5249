/*
 * Sends a PUT that asks for an sca on a given id and turns the HTTP status into one of the
 * JsonAf90PutScaResponse variants. The id is placed in the URL and only the sca type goes into the
 * JSON body. Status 200 or 201 returns the success object without looking at the body. Status 403
 * parses the body as the max-send error type, and any other status parses it as the generic error
 * type. Jackson failures while parsing are rethrown as ParseResponseException.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.authentication.rpim.login.repository.ParseResponseException
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class Af90PutScaDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Af90PutScaRequest, JsonAf90PutScaResponse>(
    apimMediaHeaderGenerator
) {

    override fun execute(param: Af90PutScaRequest): JsonAf90PutScaResponse {
        val requestBuilder: Request.Builder = createRequestBuilder()
        // The "{scaId}" placeholder is replaced literally, so a URI ending "/sca/{scaId}" with id
        // "42" becomes "/sca/42".
        val url = serviceUri.toString()
            .replace("{scaId}", param.scaId)

        val requestBody = objectMapper.writeValueAsString(
            JsonAf90PutRequest(scaType = param.scaType)
        ).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)

        val request =
            requestBuilder
                .url(url)
                .put(requestBody)
                .build()
        val call = client.newCall(request)
        val response = FirebasePerfOkHttpClient.execute(call)

        // The body is read once here, before the status switch, because every error branch needs
        // the same text. A missing body gives an empty string rather than null.
        val jsonString = response.body?.string().orEmpty()

        // Example: 201 gives success, 403 gives the max-send type, and 500 gives the generic error
        // type.
        return when (response.code) {
            HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_OK ->
                JsonAf90PutScaResponse.JsonAf90PutScaResponseSuccess
            HttpURLConnection.HTTP_FORBIDDEN -> parseResponse(
                jsonString,
                JsonAf90PutScaResponse.JsonAf90PutScaMaxSendReachedError::class.java
            )
            else -> parseResponse(
                jsonString,
                JsonAf90PutScaResponse.JsonAf90PutScaError::class.java
            )
        }
    }

    /**
     * Only JsonParseException and JsonMappingException are wrapped, so any other exception from
     * readValue propagates unchanged.
     */
    private fun parseResponse(
        responseBody: String,
        type: Class<out JsonAf90PutScaResponse>
    ): JsonAf90PutScaResponse {
        return try {
            objectMapper.readValue(responseBody, type)
        } catch (e: JsonParseException) {
            throw ParseResponseException(e)
        } catch (e: JsonMappingException) {
            throw ParseResponseException(e)
        }
    }
}
