/*
 * Holds one insured person's guarantee entry as read from JSON. Every field is a nullable string,
 * so an absent key leaves null.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Quotity values stay as raw strings, and nothing here parses them as numbers.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class PersonalGuaranteed(
    @JsonProperty("identiteAssure") val identiteAssure: String?,
    @JsonProperty("typeGuarantee") val  typeGuarantee: String?,
    @JsonProperty("quotiteDelAssure") val  quotiteDelAssure: String?,
    @JsonProperty("quotitePerteEmploi") val quotitePerteEmploi: String?,
)
