/*
 * Jackson model for the details of a transfer validation. It holds the debit and credit IBANs, the
 * beneficiary, the execution date, the amounts in euros and in a foreign currency, the fees and
 * how they are split, and the reference. Unknown JSON keys are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.validation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The explicit JsonProperty binds the JSON key doublon to isDoublon, so the wire name stays fixed
 * if the Kotlin property is renamed; every other property uses its own name as the key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BnppTransferValidation(
    @JsonProperty("ibanCompteDebiteur") val ibanCompteDebiteur: String?,
    @JsonProperty("ibanCompteCrediteur") val ibanCompteCrediteur: String?,
    @JsonProperty("idBeneficiaire") val idBeneficiaire: String?,
    @JsonProperty("dateExecution") val dateExecution: String?,
    @JsonProperty("montantFrais") val montantFrais: String?,
    @JsonProperty("montantEuros") val montantEuros: String?,
    @JsonProperty("montantDeviseEtrangere") val montantDeviseEtrangere: String?,
    @JsonProperty("devise") val devise: String?,
    @JsonProperty("motifVirement") val motifVirement: String?,
    @JsonProperty("repartitionFrais") val repartitionFrais: String?,
    @JsonProperty("reference") val reference: String?,
    @JsonProperty("doublon") val isDoublon: Boolean,
    @JsonProperty("typeOperation") val typeOperation: String?,
    @JsonProperty("typeVir") val typeVir: String?,
    @JsonProperty("eligibilite") val eligibilite: String?,
    @JsonProperty("fraisIP") val fraisIP: String?
)
