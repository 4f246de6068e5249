/*
 * Sends one GET request to the service URI and turns the HTTP status and body into a
 * JsonCardUpgradeEligibilityResponse. The product label, when present, travels as a header. A 200
 * body is read as Success and a 400 body as FailureWithMessage. Any other status, and any body
 * Jackson cannot parse or map, becomes UnrecognizedResponse. Only an IOException from the call or
 * the body read escapes, wrapped in DataSource.NetworkException.
 */
package fr.lorveto.cardupgrade.eligibility.repository

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonMappingException
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import java.io.IOException

class CardUpgradeEligibilityDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<JsonCardUpgradeEligibilityRequest, JsonCardUpgradeEligibilityResponse>(
    apimMediaHeaderGenerator
) {

    companion object {}

    @Throws(DataSource.NetworkException::class)
    override fun execute(param: JsonCardUpgradeEligibilityRequest): JsonCardUpgradeEligibilityResponse {
        return try {
            val request = createRequestBuilder().url(serviceUri.toString()).get()
            // The header is added only for a non-null label, so a null productLabel sends the bare
            // request.
            val finalRequest = param.productLabel?.let {
                request.addHeader("productLabel", it)
            } ?: request
            val response = client.newCall(finalRequest.build()).execute()
            // A response with no body is read as an empty string rather than null.
            val responseBody = response.body?.string() ?: ""
            // Unparseable bodies fall back to UnrecognizedResponse instead of a network error
            return when (response.code) {
                200 -> {
                    try {
                        // Jackson's JsonParseException and JsonMappingException both extend
                        // IOException. Without this rewrap they would reach the outer IOException
                        // catch and surface as a NetworkException instead of UnrecognizedResponse.
                        try {
                            objectMapper.readValue(responseBody, SuccessTypeReference())
                        } catch (exception: JsonParseException) {
                            throw ParseResponseException(exception)
                        } catch (exception: JsonMappingException) {
                            throw ParseResponseException(exception)
                        }
                    } catch (exception: ParseResponseException) {
                        JsonCardUpgradeEligibilityResponse.UnrecognizedResponse
                    }
                }
                400 -> {
                    try {
                        try {
                            // A 400 body must match the FailureWithMessage shape, with code,
                            // message and errors.
                            objectMapper.readValue(responseBody, FailureTypeReference())
                        } catch (exception: JsonParseException) {
                            throw ParseResponseException(exception)
                        } catch (exception: JsonMappingException) {
                            throw ParseResponseException(exception)
                        }
                    } catch (exception: ParseResponseException) {
                        JsonCardUpgradeEligibilityResponse.UnrecognizedResponse
                    }
                }
                else -> {
                    // Statuses other than 200 and 400, such as 500, are not treated as errors
                    // here.
                    JsonCardUpgradeEligibilityResponse.UnrecognizedResponse
                }
            }
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * The Jackson error is kept as a property, not as the exception's cause.
     */
    data class ParseResponseException(val exception: Exception) : Exception()

    /**
     * This subclass pins the concrete target type for objectMapper.readValue.
     */
    private class SuccessTypeReference : TypeReference<JsonCardUpgradeEligibilityResponse.Success>()

    private class FailureTypeReference : TypeReference<JsonCardUpgradeEligibilityResponse.FailureWithMessage>()
}
