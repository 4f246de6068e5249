/*
 * Carries one mode value, mapped to and from the JSON key modeBeneficiaire.
 */
package fr.lorveto.transfer.initialisation.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonTransferInit(
    @JsonProperty("modeBeneficiaire") val mode: String,
)
