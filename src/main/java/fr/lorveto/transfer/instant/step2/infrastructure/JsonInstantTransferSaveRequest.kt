/*
 * Maps five strings to the JSON keys shown: referenceVirement and montant are non-null, while
 * idBeneficiaire, typeOperation and typeVir may be null.
 */
package fr.lorveto.transfer.instant.step2.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The amount is typed as text, so a numeric value must be turned into a string before this is
 * built.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInstantTransferSaveRequest (
        @param:JsonProperty("referenceVirement") val referenceVirement: String,
        @param:JsonProperty("idBeneficiaire") val idBeneficiaire: String?,
        @param:JsonProperty("montant") val montant: String,
        @param:JsonProperty("typeOperation") val typeOperation: String?,
        @param:JsonProperty("typeVir") val typeVir: String?
)
