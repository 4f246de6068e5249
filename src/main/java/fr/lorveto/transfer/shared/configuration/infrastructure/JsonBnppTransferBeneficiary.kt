/*
 * Jackson-readable beneficiary record that nests a BnppSepaSwiftData object; the JSON key devise
 * is read into deviseCode, and tauxConversion and nbDecimale stay raw strings.
 */
package fr.lorveto.transfer.shared.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and flagBenef is the only property here that is nullable with a null
 * default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBnppTransferBeneficiary(
    val nomBeneficiaire: String,
    val idBeneficiaire: String,
    val indicVPP: Boolean,
    val statut: String,
    val flagBenef: String? = null,
    val typeBeneficiaire: String,
    @JsonProperty("devise")
    val deviseCode: String,
    val tauxConversion: String,
    val nbDecimale: String,
    val donneesSepaSwift: BnppSepaSwiftData,
)
