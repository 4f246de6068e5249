/*
 * Lists what a contract insures, read from JSON: the insured persons and the insured goods groups.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike Informations, both lists here are non-nullable.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class InsuredContract(
    @JsonProperty("insuredPersones") val insuredPersones: List<InsuredPersone>,
    @JsonProperty("insuredGoods") val insuredGoods: List<InsuredGoods>
)
