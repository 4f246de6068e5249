/*
 * Maps a JSON response listing required fields with a country code and an optional error list.
 */
package fr.lorveto.beneficiaries.modification.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.beneficiaries.errors.repository.JsonBeneficiaryInputError

/**
 * Unknown keys are skipped; Keep preserves the class under shrinking so Jackson can still build
 * it.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDataPrepareModificationBeneficiary(

    @JsonProperty("donneesRequises")
    val requiredData: List<JsonRequiredData>,

    @JsonProperty("codePays")
    val countryCode: String,

    @JsonProperty("listError")
    val listError: List<JsonBeneficiaryInputError>? = null
)
