/*
 * Jackson model of the contract's "caracteristique" block. Amounts, account numbers, the payment
 * frequency and the dates all stay as nullable Strings, so any parsing or formatting of them is
 * left to the code that reads this class.
 */
package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "listeOptions" binds to the property listOptions, so the wire name and the Kotlin
 * name differ. This list is the only non-nullable field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailCaracteristique(
    @JsonProperty("formule")
    val formule: String?,
    @JsonProperty("montant")
    val montant: String?,
    @JsonProperty("listeOptions")
    val listOptions: List<String>,
    @JsonProperty("numCompteLie")
    val numCompteLie: String?,
    @JsonProperty("typeCredit")
    val typeCredit: String?,
    @JsonProperty("montantAssure")
    val montantAssure: String?,
    @JsonProperty("periodicite")
    val periodicite: String?,
    @JsonProperty("comptePrelevement")
    val comptePrelevement: String?,
    @JsonProperty("dateSouscription")
    val dateSouscription: String?,
    @JsonProperty("dateTerme")
    val dateTerme: String?,
    @JsonProperty("dateEcheance")
    val dateEcheance: String?,
)
