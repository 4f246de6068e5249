/*
 * Describes one claim record read from JSON. Its dates stay as raw strings, while the settlement
 * amount is read as a BigDecimal.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown keys are ignored, and every property is declared nullable, so each one can hold null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailSinistre (
    @JsonProperty("numero") val numero : String?,
    @JsonProperty("type") val type : String?,
    @JsonProperty("dateDeclaration") val dateDeclaration : String?,
    @JsonProperty("dateSinistre") val dateSinistre : String?,
    @JsonProperty("statut") val statut : String?,
    @JsonProperty("dateReglement") val dateReglement : String?,
    @JsonProperty("montantReglement") val montantReglement : BigDecimal?
)
