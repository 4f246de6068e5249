/*
 * Maps a JSON response with a beneficiary id, optional transaction id, transaction date and
 * optional error list.
 */
package fr.lorveto.beneficiaries.modification.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.beneficiaries.errors.repository.JsonBeneficiaryInputError

/**
 * Keep protects this reflectively built class from shrinking; unknown keys are skipped and
 * listError is null when absent.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDataModificationBeneficiary(

    @JsonProperty("identifiantBeneficiaire")
    val beneficiaryId: String,

    @JsonProperty("idTransactionAF")
    val transactionId: String?,

    @JsonProperty("dateTransactionAF")
    val transactionDate: String,

    @JsonProperty("listError")
    val listError: List<JsonBeneficiaryInputError>? = null
)
