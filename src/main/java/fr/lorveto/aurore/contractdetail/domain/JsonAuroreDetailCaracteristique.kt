/*
 * Holds the caracteristique block of the contract JSON and keeps amounts and dates as raw strings,
 * with no parsing here.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property listOptions binds the JSON key listeOptions, so the annotation value, not the
 * Kotlin name, must match the payload; it is the only non-null property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailCaracteristique(
    @JsonProperty("formule") val formule: String?,
    @JsonProperty("montant") val montant: String?,
    @JsonProperty("listeOptions") val listOptions: List<String>,
    @JsonProperty("numCompteLie") val numCompteLie: String?,
    @JsonProperty("typeCredit") val typeCredit: String?,
    @JsonProperty("montantAssure") val montantAssure: String?,
    @JsonProperty("periodicite") val periodicite: String?,
    @JsonProperty("comptePrelevement") val comptePrelevement: String?,
    @JsonProperty("dateSouscription") val dateSouscription: String?,
    @JsonProperty("dateTerme") val dateTerme: String?,
    @JsonProperty("dateEcheance") val dateEcheance: String?
)
