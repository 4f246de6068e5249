/*
 * Jackson model for one accepted value of a field, a code paired with libelle text; unknown JSON
 * keys are ignored.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAcceptedValuesAddInternationalBeneficiaryInformationResponse(
    val code: String,
    val libelle: String
)
