/*
 * Holds the beneficiary part of the add response, read from its JSON keys: nullable beneficiary
 * and transaction ids plus an error list that defaults to null, with unknown keys ignored.
 */
package fr.lorveto.beneficiaries.add.common.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.beneficiaries.errors.repository.JsonBeneficiaryInputError

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAddBeneficiaryInformation(

    @param:JsonProperty("identifiantBeneficiaire") val beneficiaryId: String?,

    @param:JsonProperty("idTransactionAF") val transactionId: String?,

    @param:JsonProperty("listError") val listError: List<JsonBeneficiaryInputError>? = null
)
