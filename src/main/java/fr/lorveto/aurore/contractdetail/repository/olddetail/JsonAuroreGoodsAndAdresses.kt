package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json detail goods and addresses
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreGoodsAndAdresses(
    @JsonProperty("biens") val biens: List<JsonAuroreDetailGoodAssure>,
    @JsonProperty("adresse") val adresse: List<String>,
    @JsonProperty("immatriculation") val immatriculation: String?,
    @JsonProperty("qualiteAssure") val qualiteAssure: String?
)
