/*
 * Jackson model reading only a nullable product label and ignoring every other field.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonProductResponse(
    @JsonProperty("label")val label: String?
)
