package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wire form of an FAQ search reply, holding the list of results; unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInbentaFAQResponse (
        @JsonProperty("results") val results: List<JsonResult>
)
