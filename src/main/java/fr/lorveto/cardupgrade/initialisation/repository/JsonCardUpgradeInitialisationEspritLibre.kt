/*
 * Jackson data class for the optional espritLibre block nested in a card, holding package,
 * insurance and account labels.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable, so a key that is absent is left null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeInitialisationEspritLibre constructor(
    @JsonProperty("packageLabel") val packageLabel: String?,
    @JsonProperty("insuranceLabel") val insuranceLabel: String?,
    @JsonProperty("assurcompte") val assurcompte: String?,
    @JsonProperty("accountNumber") val accountNumber: String?,
)
