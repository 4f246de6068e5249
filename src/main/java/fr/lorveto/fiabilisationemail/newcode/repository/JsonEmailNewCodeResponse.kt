/*
 * Reply of the new-code call, where a null code is read as success. Unknown JSON fields are
 * skipped when it is deserialized.
 */
package fr.lorveto.fiabilisationemail.newcode.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEmailNewCodeResponse(
    @JsonProperty("code")
    val code: String?,
    @JsonProperty("message")
    val message: String
)
