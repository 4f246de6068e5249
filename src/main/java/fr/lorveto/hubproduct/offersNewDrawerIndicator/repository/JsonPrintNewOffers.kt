/*
 * Jackson model of the printNewOffers object, mapping the JSON keys part, pro and bpf to the
 * showFor flags.
 */
package fr.lorveto.hubproduct.offersNewDrawerIndicator.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPrintNewOffers(
    @param:JsonProperty("part") val showForPart: Boolean,
    @param:JsonProperty("pro") val showForPro: Boolean,
    @param:JsonProperty("bpf") val showForBpf: Boolean)
