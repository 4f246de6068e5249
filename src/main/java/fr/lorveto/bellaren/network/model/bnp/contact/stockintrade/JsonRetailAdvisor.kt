/*
 * Holds one adviser's last and first name as read from a JSON object by Jackson.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.stockintrade

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys other than the two names are ignored rather than failing the parse.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRetailAdvisor(
    @JsonProperty("lastName") val lastName: String,
    @JsonProperty("firstName") val firstName: String
)
