package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Json old detail sinistres
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailSinistre(
    @JsonProperty("numero") val numero: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("dateDeclaration") val dateDeclaration: String?,
    @JsonProperty("dateSinistre") val dateSinistre: String?,
    @JsonProperty("statut") val statut: String?,
    @JsonProperty("dateReglement") val dateReglement: String?,
    @JsonProperty("montantReglement") val montantReglement: BigDecimal?
)
