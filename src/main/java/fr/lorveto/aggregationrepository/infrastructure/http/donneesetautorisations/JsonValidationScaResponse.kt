/*
 * Reads only the access_token property into the nullable accessToken and ignores every other
 * property in the reply.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonValidationScaResponse(
    @JsonProperty("access_token")
    val accessToken: String?
)
