package fr.lorveto.enrolboost.repository

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper

class EligibilityResponseParser(private val objectMapper: ObjectMapper) {

    /**
     * Tries each known response type in turn; falls back to an unknown error carrying [responseCode].
     */
    @Throws(JsonProcessingException::class)
    fun parseResponse(response: String?, responseCode: Int): JsonEnrolBoostEligibilityResponse {

        // Order matters: the first type Jackson can read wins, so looser types must stay later. A
        // null or unreadable body falls back to an unknown error with the HTTP code.
        return (if (response != null) {
            parseOrNull(response, JsonEnrolBoostEligibilityResponse.JsonEnrolBoostDigitalKeyEligibilityResponse::class.java)
                ?: parseOrNull(response, JsonEnrolBoostEligibilityResponse.JsonEnrolBoostPhoneNumberEligibilityResponse::class.java)
                ?: parseOrNull(response, JsonEnrolBoostEligibilityResponse.JsonEnrolBoostEligibilityErrorResponse::class.java)
        } else
            null)
                ?: JsonEnrolBoostEligibilityResponse.JsonEnrolBoostEligibilityUnknownError(responseCode)
    }


    /**
     * attempt to parse the [response] as [type]
     *
     * @return the parsed response, or null if it cannot be read as [type].
     */
    @Throws(JsonProcessingException::class)
    private fun parseOrNull(response: String,
                            type: Class<out JsonEnrolBoostEligibilityResponse>): JsonEnrolBoostEligibilityResponse? {

        // Only parse and mapping failures mean "not this type"; other JsonProcessingExceptions
        // still propagate to the caller.
        return try {
            objectMapper.readValue(response, type)
        } catch (e: JsonParseException) {
            null
        } catch (e: JsonMappingException) {
            null
        }

    }

}
