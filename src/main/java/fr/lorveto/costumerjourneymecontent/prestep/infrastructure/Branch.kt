/*
 * Maps one branch JSON object: each field is read from the key named in its @JsonProperty, and
 * keys not listed are skipped.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Branch(
        @JsonProperty("iuoLabel") val iuoLabel: String,
        @JsonProperty("ifc") val ifc: String,
        @JsonProperty("iuo") val iuo: String,
        @JsonProperty("agencyCode") val agencyCode: String) {
}
