/*
 * Jackson model carrying one mutable status code string; other JSON fields are ignored.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonStatus(
    @JsonProperty("code") var code: String
)
