/*
 * Maps one associated-card object from the JSON response, binding each property to the key of the
 * same name.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming the class that Jackson builds by reflection,
 * and unknown JSON keys are ignored; eligible arrives here as a String, while the interactor reads
 * a Boolean eligible on its own associated-card type.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeInitialisationAssociatedCards(
    @JsonProperty("productCode")
    val productCode: String,
    @JsonProperty("offerCode")
    val offerCode: String,
    @JsonProperty("productLabel")
    val productLabel: String,
    @JsonProperty("eligible")
    val eligible: String,
    @JsonProperty("paymentLimit")
    val paymentLimit: Int,
    @JsonProperty("withdrawLimit")
    val withdrawLimit: Int,
    @JsonProperty("cardPrice")
    val cardPrice: JsonCardUpgradeInitialisationPrice,
    @JsonProperty("espritLibre")
    val espritLibre: JsonCardUpgradeInitialisationEspritLibre?
)
