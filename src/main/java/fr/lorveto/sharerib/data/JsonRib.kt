/*
 * Jackson model of one RIB entry, pairing client info with account info; unknown keys are ignored.
 */
package fr.lorveto.sharerib.data

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonRib(
    @JsonProperty("infoClient") val clientInfo: JsonInfoClient,
    @JsonProperty("infoCompte") val accountInfo: JsonInfoAccount,
)
