/*
 * Jackson model of the grantable ceilings, version two. Either ceiling list may be null, so a
 * response can omit it. The four dates are declared non-null and stay unparsed strings, and the
 * authentication field holds the SMS and digital-key options.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCeilingsV2(
    @JsonProperty("listePlafondsAccordablesPaiement")
    val paymentCeilings: List<CeilingData>?,
    @JsonProperty("listePlafondsAccordablesRetrait")
    val withdrawCeilings: List<CeilingData>?,
    @JsonProperty("dateDebutPlafond")
    val startDate: String,
    @JsonProperty("dateFinDefaut")
    val defaultEndDate: String,
    @JsonProperty("dateFinMin")
    val minEndDate: String,
    @JsonProperty("dateFinMax")
    val maxEndDate: String,
    @JsonProperty("authentication")
    val authentication: JsonCardCeilingAuthentication
)
