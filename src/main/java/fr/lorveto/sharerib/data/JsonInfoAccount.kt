/*
 * Jackson model of one account in a RIB entry, mapping French JSON keys to label, number and IBAN
 * fields, ignoring unknown keys.
 */
package fr.lorveto.sharerib.data

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInfoAccount(
    @JsonProperty("libelle") val label: String,
    @JsonProperty("numeroCompte") val accountNumber: String,
    @JsonProperty("ibanCrypte") val encryptedIban: String,
    @JsonProperty("iban") val iban: String,
)
