/*
 * Body of a branches reply, with an ikpi string, the Branch list, the CustomerMarket and a cssb
 * flag.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson builds the nested Branch and CustomerMarket objects from those classes' own annotations.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBranchesMessage(
        @JsonProperty("ikpi") val ikpi: String,
        @JsonProperty("branches") val branches: List<Branch>,
        @JsonProperty("customerMarket") val customerMarket: CustomerMarket,
        @JsonProperty("cssb") val cssb: Boolean) {
}
