package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Element of [CardUpgradeDynamicCryptogramResponseData]
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardUpgradeDynamicCryptogramVisualData(
        @JsonProperty(value = "identifiant")
        val id: String,
        @JsonProperty(value = "tarifStandard")
        val fee: String
) {
}
