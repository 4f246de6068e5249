/*
 * Holds one account's label, number and encrypted IBAN, read from the JSON keys libelle,
 * numeroCompte and ibanCrypte. Unknown keys are skipped.
 */
package fr.lorveto.sharerib.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonInfoAccount(
    @JsonProperty("libelle")
    val label: String,

    @JsonProperty("numeroCompte")
    val accountNumber: String,

    @JsonProperty("ibanCrypte")
    val encryptedIban: String
)
