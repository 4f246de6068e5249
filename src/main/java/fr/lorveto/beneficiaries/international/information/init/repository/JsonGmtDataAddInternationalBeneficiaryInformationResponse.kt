/*
 * Holds the list of field descriptions under donneesRequise; Jackson skips unknown keys and @Keep
 * keeps the class through shrinking.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGmtDataAddInternationalBeneficiaryInformationResponse(
    val donneesRequise: List<JsonRequiredDataAddInternationalBeneficiaryInformationResponse>
)
