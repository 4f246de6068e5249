/*
 * Top-level Jackson response for a country's beneficiary fields. It holds codeRetour, message and
 * service as strings, with the payload nested under data; extra keys are ignored.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAddInternationalBeneficiaryCountryInformationResponse(
    val codeRetour: String,
    val message: String,
    val service: String,
    val data: JsonDataAddInternationBeneficiaryInformationResponse
)
