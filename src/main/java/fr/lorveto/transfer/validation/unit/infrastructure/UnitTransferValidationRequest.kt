/*
 * These types model the JSON bodies sent for transfer validation. The sealed parent declares the
 * fields both variants share. The internal variant adds compteCrediteur and the external variant
 * adds idBeneficiaire. @Keep keeps the classes and properties from being stripped or renamed,
 * since Jackson maps JSON keys from property names.
 */
package fr.lorveto.transfer.validation.unit.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class UnitTransferValidationRequest {
    abstract val compteDebiteur: String
    /**
     * This is the only nullable field and is null when no execution date was chosen.
     */
    abstract val dateExecution: String?
    abstract val montant: String
    abstract val motif: String
    abstract val typeVirement: String
    abstract val devise: String

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class UnitInternalTransferValidationRequest(
        override val compteDebiteur: String,
        override val dateExecution: String?,
        override val montant: String,
        override val motif: String,
        override val typeVirement: String,
        override val devise: String,
        val compteCrediteur: String
    ) : UnitTransferValidationRequest()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class UnitExternalTransferValidationRequest(
        override val compteDebiteur: String,
        override val dateExecution: String?,
        override val montant: String,
        override val motif: String,
        override val typeVirement: String,
        override val devise: String,
        val idBeneficiaire: String
    ) : UnitTransferValidationRequest()

}
