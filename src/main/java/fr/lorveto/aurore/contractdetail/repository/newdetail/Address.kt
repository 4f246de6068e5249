/*
 * Holds a postal address read by Jackson from JSON whose keys match the property names.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, absent keys become null, and Keep stops shrinking from removing what
 * Jackson reads reflectively.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Address(
    @JsonProperty("addressLine1") val addressLine1: String?,
    @JsonProperty("addressLine2") val addressLine2: String?,
    @JsonProperty("addressLine3") val addressLine3: String?,
    @JsonProperty("postalCode") val postalCode: String?,
    @JsonProperty("addressCity") val addressCity: String?,
    @JsonProperty("addressCountry") val addressCountry: String?,
)
