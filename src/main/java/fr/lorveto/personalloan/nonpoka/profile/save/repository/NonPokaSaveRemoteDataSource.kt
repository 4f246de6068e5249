/*
 * Sends one save request as an HTTP PUT and turns the reply into a
 * JsonPersonalLoanNonPokaSaveResponse. The status code decides which concrete subtype is parsed:
 * 200 reads Success, 400 reads FailureWithMessage, and any other code yields EmptyResponse. Parse
 * failures are wrapped in the private ParseResponseException so the outer handler can tell them
 * apart from I/O errors, which become DataSource.NetworkException.
 */
package fr.lorveto.personalloan.nonpoka.profile.save.repository

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonMappingException
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import java.io.IOException
import okhttp3.RequestBody.Companion.toRequestBody

class NonPokaSaveRemoteDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractApiRequest<JsonPersonalLoanNonPokaSaveRequest, JsonPersonalLoanNonPokaSaveResponse>(
    apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class)
    override fun execute(param: JsonPersonalLoanNonPokaSaveRequest): JsonPersonalLoanNonPokaSaveResponse =
        try {
            // The {projectId} placeholder in the service URI is replaced with the request's
            // projectId, and the body is a JSON array holding the single request. Jackson's
            // JsonProcessingException extends IOException, so a failure to serialize the request
            // also ends as NetworkException.
            val response = client.newCall(
                withJsonAccept()
                    .url(serviceUri.toString().replace("{projectId}", param.projectId))
                    .put(objectMapper.writeValueAsString(listOf(param)).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                    .build()).execute()


            // A missing body becomes an empty string, which Jackson cannot map, so on 200 or 400
            // it ends as EmptyResponse through ParseResponseException.
            val body = response.body?.string().orEmpty()
            when(response.code) {
                HTTP_OK -> {
                    try {
                        objectMapper.readValue(body, SuccessTypeReference())
                    } catch (e: JsonParseException) {
                        throw ParseResponseException(e)
                    } catch (e: JsonMappingException) {
                        throw ParseResponseException(e)
                    }
                }
                HTTP_BAD_REQUEST -> {
                    try {
                        objectMapper.readValue(body, FailureTypeReference())
                    } catch (e: JsonParseException) {
                        throw ParseResponseException(e)
                    } catch (e: JsonMappingException) {
                        throw ParseResponseException(e)
                    }
                }
                else -> {
                    JsonPersonalLoanNonPokaSaveResponse.EmptyResponse
                }
            }
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        } catch (e: ParseResponseException) {
            // Unreadable bodies are treated like an empty response
            JsonPersonalLoanNonPokaSaveResponse.EmptyResponse
        }

    private class SuccessTypeReference : TypeReference<JsonPersonalLoanNonPokaSaveResponse.Success>()
    private class FailureTypeReference : TypeReference<JsonPersonalLoanNonPokaSaveResponse.FailureWithMessage>()

    /**
     * Never leaves execute. It only carries parse errors past the IOException handler, which would
     * otherwise catch them, because JsonParseException and JsonMappingException are both
     * IOExceptions.
     */
    private data class ParseResponseException(val exception: Exception): Exception()

    companion object {
        private const val HTTP_OK = 200
        private const val HTTP_BAD_REQUEST = 400
    }
}
