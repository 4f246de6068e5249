/*
 * Jackson data class for one card's JSON object, holding account and product details, a masked
 * card number, payment and withdrawal limits, an optional espritLibre block and a list of
 * associated cards.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeInitialisationCards constructor(
    @JsonProperty("ikacmon") val cardId: String,
    @JsonProperty("accountNumber") val accountNumber: String,
    @JsonProperty("accountLabel") val accountLabel: String,
    @JsonProperty("productCode") val productCode: String,
    @JsonProperty("productLabel") val productLabel: String,
    @JsonProperty("ecvCarte") val ecvCarte: String,
    @JsonProperty("hiddenPan") val hiddenPan: String,
    @JsonProperty("paymentLimit") val paymentLimit: Int,
    @JsonProperty("withdrawLimit") val withdrawLimit: Int,
    @JsonProperty("espritLibre") val espritLibre: JsonCardUpgradeInitialisationEspritLibre?,
    @JsonProperty("associatedCards") val associatedCards: List<JsonCardUpgradeInitialisationAssociatedCards>,
    @JsonProperty("multiCardAccount") val multiCardAccount: Boolean?
)
