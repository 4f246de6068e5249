/*
 * Converts one RequiredData from the prepare response into a BeneficiaryModificationInformation
 * ready for display. The label and optional extra information come from GmtDataLabelRepository,
 * and the min and max lengths come from PlaceholderLengthParser applied to the field's pattern.
 * The choices and the displayed value label come from the authorized-countries repository for the
 * two country fields, and from the field's own accepted values otherwise.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesRepository
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesResult
import fr.lorveto.beneficiaries.modification.domain.AcceptedValue
import fr.lorveto.beneficiaries.modification.domain.BeneficiaryModificationInformation
import fr.lorveto.beneficiaries.modification.domain.RequiredData
import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository
import fr.lorveto.transfer.shared.additionaldata.LabelResult
import fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser

class RequiredDataMapper(
    private val gmtDataLabelRepository: GmtDataLabelRepository,
    private val authorizedCountriesRepository: AuthorizedCountriesRepository,
    private val patternTransformer: PlaceholderLengthParser
) {
    fun toModificationField(requiredData: RequiredData): BeneficiaryModificationInformation {
        return BeneficiaryModificationInformation(
            requiredData.required,
            requiredData.field,
            getDataLabel(requiredData),
            resolveValueLabel(requiredData),
            patternTransformer.getMinLength(requiredData.pattern),
            patternTransformer.getMaxLength(requiredData.pattern),
            findAdditionalDataLabel(requiredData),
            isValidValue(requiredData.field, requiredData.value),
            toAuthorizedCountries(requiredData)
        )
    }

    /**
     * An information text that is found but empty is returned as null, the same as for an unknown
     * field.
     */
    private fun findAdditionalDataLabel(requiredData: RequiredData): String? {
        return when (val findLabel = gmtDataLabelRepository.findLabel(requiredData.field)) {
            is LabelResult.Found -> {
                if (findLabel.information.isNotEmpty()) {
                    findLabel.information
                } else {
                    null
                }
            }
            is LabelResult.NotFound -> {
                null
            }
        }
    }

    /**
     * Country fields ignore requiredData.acceptedValues and use the authorized countries instead;
     * a Failure or Loading result yields an empty list rather than an error.
     */
    private fun toAuthorizedCountries(requiredData: RequiredData): List<AcceptedValue> {
        val acceptedValues = mutableListOf<AcceptedValue>()
        if (isCountryField(requiredData.field)) {
            when (val authorizedCountriesResult = authorizedCountriesRepository.getAuthorizedCountries()) {
                AuthorizedCountriesResult.Failure -> {}
                is AuthorizedCountriesResult.Success -> authorizedCountriesResult.authorizedCountries.forEach { authorizedCountry ->
                    acceptedValues.add(AcceptedValue(authorizedCountry.code, authorizedCountry.label))
                }
                AuthorizedCountriesResult.Loading -> {}
            }
        } else if (requiredData.acceptedValues.isNotEmpty()) {
            requiredData.acceptedValues.forEach { acceptedValue -> acceptedValues.add(AcceptedValue(acceptedValue.code, acceptedValue.label)) }
        }
        return acceptedValues
    }

    /**
     * Shows the label of the matching code instead of the raw code: with value X and an entry of
     * code X and label Y, the result is Y. When nothing matches, or the country lookup is not
     * Success, the raw value is kept.
     */
    private fun resolveValueLabel(requiredData: RequiredData): String {
        return if (isCountryField(requiredData.field)) {
            // The country list is fetched here a second time for the same field, independently of
            // toAuthorizedCountries.
            when (val authorizedCountriesResult = authorizedCountriesRepository.getAuthorizedCountries()) {
                is AuthorizedCountriesResult.Success -> authorizedCountriesResult.authorizedCountries.find { authorizedCountry ->
                    authorizedCountry.code == requiredData.value
                }?.label ?: requiredData.value
                else -> requiredData.value
            }
        } else if (requiredData.acceptedValues.isNotEmpty()) {
            requiredData.acceptedValues.find { acceptedValue ->
                acceptedValue.code == requiredData.value
            }?.label ?: requiredData.value
        } else {
            requiredData.value
        }
    }

    private fun isCountryField(field: String): Boolean {
        return field == "lAdrBenefCPays" || field == "cPaysNaiss"
    }

    /**
     * Calls findLabel again, separately from findAdditionalDataLabel, so each mapped field
     * triggers two lookups for the same key.
     */
    private fun getDataLabel(requiredData: RequiredData) = gmtDataLabelRepository.findLabel(requiredData.field).label

    /**
     * Only the three identity document fields can be invalid, and only when empty; every other
     * field counts as valid whatever its value.
     */
    private fun isValidValue(field: String, value: String): Boolean {
        if (isDocumentField(field)) {
            return value.isNotEmpty()
        }
        return true
    }

    private fun isDocumentField(field: String): Boolean = field == "nPermCond" || field == "nCarNat" || field == "nPassprt"

    companion object {}
}
