/*
 * Holds one personal guarantee entry that Jackson reads from JSON. Every field is a nullable
 * string, so each can be absent or null in the payload.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailPersonalGuarantee(
    @JsonProperty("identiteAssure") val identiteAssure: String?,
    @JsonProperty("typeDeGarantie") val typeDeGarantie: String?,
    @JsonProperty("quotiteDeLAssure") val quotiteDeLAssure: String?,
    @JsonProperty("quotitePerteEmploi") val quotitePerteEmploi: String?
)
