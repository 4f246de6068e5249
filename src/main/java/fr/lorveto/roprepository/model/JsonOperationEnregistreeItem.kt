/*
 * Maps one recorded operation from JSON: the amount and date stay as the raw strings received, and
 * the type is an integer code.
 */
package fr.lorveto.roprepository.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonOperationEnregistreeItem(
    @JsonProperty("idOperation")
    val idOperation: String,
    @JsonProperty("libelle")
    val libelle: String,
    @JsonProperty("montant")
    val montant: String,
    @JsonProperty("dateOperation")
    val dateOperation: String,
    @JsonProperty("typeOperation")
    val typeOperation: Int
)
