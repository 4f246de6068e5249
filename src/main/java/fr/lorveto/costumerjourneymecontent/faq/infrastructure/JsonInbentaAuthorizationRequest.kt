/*
 * Jackson-mapped body with one string field under the JSON key "secret"; unknown keys are ignored
 * when reading.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInbentaAuthorizationRequest(
    @JsonProperty("secret") val secret: String)
