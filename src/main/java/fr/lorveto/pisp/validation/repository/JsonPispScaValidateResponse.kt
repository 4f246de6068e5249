/*
 * Parsed validation response in which unknown JSON fields are ignored; a null errorCode is what
 * the repository maps to Success.
 */
package fr.lorveto.pisp.validation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPispScaValidateResponse(
    @JsonProperty("access_token")
    val accessToken: String?,
    @JsonProperty("errorCode")
    val errorCode: Int?,
)
