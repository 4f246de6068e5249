package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wire form of the tracking reply, carrying only the session token; any other JSON field is
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInbentaTrackingResponse(
        @JsonProperty("sessionToken") val sessionToken: String
)
