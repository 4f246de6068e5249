/*
 * Jackson model of one field description. Every scalar, including requis, numChar and numCharMin,
 * arrives as a string, while libelles and acceptedValues come as lists; unknown keys are ignored.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRequiredDataAddInternationalBeneficiaryInformationResponse(
    val requis: String,
    val champ: String,
    val numChar: String,
    val numCharMin: String,
    val libelles: List<String>,
    val pattern: String,
    val acceptedValues: List<JsonAcceptedValuesAddInternationalBeneficiaryInformationResponse>,
)
