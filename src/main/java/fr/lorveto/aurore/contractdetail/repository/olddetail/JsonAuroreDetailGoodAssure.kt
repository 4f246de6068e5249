package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Models the insured good inside the definition of the detail contract response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailGoodAssure(
    @JsonProperty("usage") val usage: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("marque") val marque: String?,
    @JsonProperty("modele") val modele: String?
)
