/*
 * Fetches the card upgrade initialisation data by POSTing the criteria as JSON to the service URI
 * and mapping the HTTP reply to a JsonCardUpgradeInitialisationResponse. A 200 body is read as
 * Success and a 400 body as FailureWithMessage. Any other status, or a body Jackson cannot read,
 * yields EmptyResponse. Only transport failures escape, rethrown as DataSource.NetworkException.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonMappingException
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.HttpURLConnection

class CardUpgradeInitialisationDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<String?, JsonCardUpgradeInitialisationResponse>(
    apimMediaHeaderGenerator
) {
    companion object {}

    /**
     * A null criteria is sent as an empty string, so the request can still be built without
     * criteria.
     */
    override fun execute(criteria: String?): JsonCardUpgradeInitialisationResponse {
        return try {
            val requestBodyContent = objectMapper.writeValueAsString(
                JsonCardUpgradeInitialisationRequest(
                    criteria.orEmpty()
                )
            )

            // The call goes through FirebasePerfOkHttpClient so that Firebase Performance
            // Monitoring traces it.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(createRequestBuilder()
                .setUri(serviceUri)
                .post(requestBodyContent.toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()
            ))

            // A missing body becomes an empty string, which Jackson cannot map, so a 200 or 400
            // reply without a body ends as EmptyResponse.
            val responseBodyContent = response.body?.string().orEmpty()

            // Unparsable bodies fall back to an empty response
            return when (response.code) {
                HttpURLConnection.HTTP_OK ->
                    try {
                        try {
                            objectMapper.readValue(responseBodyContent, SuccessResponseTypeReference())
                        } catch (e: JsonParseException) {
                            throw ParseResponseException(e)
                        } catch (e: JsonMappingException) {
                            throw ParseResponseException(e)
                        }
                    } catch (parseFailure: ParseResponseException){
                        JsonCardUpgradeInitialisationResponse.EmptyResponse
                    }
                HttpURLConnection.HTTP_BAD_REQUEST ->
                    try {
                        try {
                            objectMapper.readValue(responseBodyContent, FailureResponseTypeReference())
                        } catch (e: JsonParseException) {
                            throw ParseResponseException(e)
                        } catch (e: JsonMappingException) {
                            throw ParseResponseException(e)
                        }
                    } catch (parseFailure: ParseResponseException){
                        JsonCardUpgradeInitialisationResponse.EmptyResponse
                    }

                else -> JsonCardUpgradeInitialisationResponse.EmptyResponse
            }
        } catch (e: IOException) {
            // This covers connection failures and errors while reading the body string.
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * These subclasses keep the concrete generic type at runtime, so Jackson knows which response
     * subtype to build.
     */
    class SuccessResponseTypeReference : TypeReference<JsonCardUpgradeInitialisationResponse.Success>()
    class FailureResponseTypeReference :
        TypeReference<JsonCardUpgradeInitialisationResponse.FailureWithMessage>()

    /**
     * Wraps either Jackson failure so that one catch handles both with the same fallback.
     */
    data class ParseResponseException(val exception: Exception) : Exception()
}
