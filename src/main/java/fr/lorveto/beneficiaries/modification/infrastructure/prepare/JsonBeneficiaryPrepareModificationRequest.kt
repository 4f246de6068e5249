/*
 * JSON request body holding one beneficiary id, with unknown properties ignored on
 * deserialization.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.prepare

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBeneficiaryPrepareModificationRequest(
    val idBeneficiaire: String
)
