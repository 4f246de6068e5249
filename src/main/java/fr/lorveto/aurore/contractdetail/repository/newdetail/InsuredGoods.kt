/*
 * One insured goods entry from JSON, grouping Good items with their immatriculation,
 * qualityInsured and adresses.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Goods and adresses are non-null lists, while the two text fields may be null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class InsuredGoods(
    @JsonProperty("goods") val goods: List<Good>,
    @JsonProperty("immatriculation") val immatriculation: String?,
    @JsonProperty("qualityInsured") val qualityInsured: String?,
    @JsonProperty("adresses") val adresses: List<Address>
)
