/*
 * Groups RequiredData entries, a country code and a nullable string-to-string error map.
 */
package fr.lorveto.beneficiaries.modification.domain

data class BeneficiaryPrepareModification(
        val requiredData: List<RequiredData>,
        val countryCode: String,
        val listError: Map<String, String>?
)
