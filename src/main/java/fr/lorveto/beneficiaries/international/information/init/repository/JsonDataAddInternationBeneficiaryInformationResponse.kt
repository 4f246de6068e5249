/*
 * Middle layer of the response: data holds only donneesGMT, which in turn holds the field list;
 * other keys are dropped.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDataAddInternationBeneficiaryInformationResponse(
    val donneesGMT: JsonGmtDataAddInternationalBeneficiaryInformationResponse
)
