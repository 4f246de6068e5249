/*
 * Jackson-read description of the current card: optional visual, its identifiers, label and price,
 * ignoring unknown JSON properties.
 */
package fr.lorveto.cardupgrade.form.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeFormOldCard(
	@JsonProperty("visual") val visual: String?,
	@JsonProperty("cardId") val cardId: String,
	@JsonProperty("productCode") val productCode: String,
	@JsonProperty("productLabel") val productLabel: String,
	@JsonProperty("cardPrice") val cardPrice: JsonCardUpgradeFormPrice
)
