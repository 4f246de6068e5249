/*
 * Holds one F-160 entry, found once or repeated in the response; every field is nullable and
 * unknown elements are ignored.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only the two label parts are var, so they can be edited after mapping while the other fields
 * stay read-only.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class F160(
    @JsonProperty("I-EMAIL-KPI")
    val emailKpi: String?,
    @JsonProperty("C-NTURE-EMAIL-KPI")
    val natureEmailKpi: String?,
    @JsonProperty("L-INTIT-1-EMAIL-KPI")
    var emailFirstPart: String?,
    @JsonProperty("L-INTIT-2-EMAIL-KPI")
    var emailSecondPart: String?,
    @JsonProperty("C-VLDT-EMAIL-KPI")
    val vldtEmailKpi: String?,
    @JsonProperty("C-UTLTN-EMAIL-KPI")
    val utltnEmailKpi: String?,
)
