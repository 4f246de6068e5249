/*
 * Turns a country's field descriptions into form fields. loadInformation fetches the country's
 * base field list, then enriches each entry in two ways: a label lookup by its field code, and
 * minimum and maximum lengths parsed from its pattern. Whether the label lookup carries any
 * information decides which field variant is built.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryBaseInformation
import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryField

import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository
import fr.lorveto.transfer.shared.additionaldata.LabelResult
import fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser

class BeneficiaryInformationMapper(
    private val internationalBeneficiaryInformationRepository: CountryInformationRepository,
    private val gmtDataLabelRepository: GmtDataLabelRepository,
    private val patternTransformer: PlaceholderLengthParser
) {
    /**
     * Makes one label lookup per field. A Found result with non-empty information yields
     * WithInformation. An empty Found or a NotFound falls back to WithoutInformation, which still
     * takes its label from the result.
     */
    private fun mapItem(information: AddBeneficiaryCountryBaseInformation): AddBeneficiaryCountryField {
        val gmtResponse = gmtDataLabelRepository.findLabel(information.fieldCode)

        return when (gmtResponse) {
            is LabelResult.Found -> {
                if (gmtResponse.information.isNotEmpty()) {
                    return mapWithGmtResponse(information, gmtResponse)
                }

                return mapWithoutGmtResponse(information, gmtResponse)
            }

            is LabelResult.NotFound -> {
                mapWithoutGmtResponse(information, gmtResponse)
            }
        }
    }

    /**
     * PlaceholderLengthParser reads both length bounds from the same pattern string. The label and
     * the information list are copied straight from the lookup result.
     */
    private fun mapWithGmtResponse(
        information: AddBeneficiaryCountryBaseInformation,
        gmtResponse: LabelResult.Found
    ) = AddBeneficiaryCountryField.WithInformation(
        required = information.required,
        fieldCode = information.fieldCode,
        characterCount = patternTransformer.getMaxLength(information.pattern),
        minimalCharacterCount = patternTransformer.getMinLength(information.pattern),
        label = gmtResponse.label,
        hasChoices = information.hasChoices,
        information = gmtResponse.information
    )

    /**
     * Takes the LabelResult base type so that NotFound and an empty Found share this path. Only
     * label is read from the result.
     */
    private fun mapWithoutGmtResponse(
        information: AddBeneficiaryCountryBaseInformation,
        gmtResponse: LabelResult
    ) = AddBeneficiaryCountryField.WithoutInformation(
        required = information.required,
        fieldCode = information.fieldCode,
        characterCount = patternTransformer.getMaxLength(information.pattern),
        minimalCharacterCount = patternTransformer.getMinLength(information.pattern),
        label = gmtResponse.label,
        hasChoices = information.hasChoices
    )

    /**
     * Empty returns Idle and makes no label lookups. Success maps the fields in list order with
     * one lookup each, so an empty list gives Success with no fields, not Idle.
     */
    fun loadInformation(code: String): CountryInformationOutcome {
        return when (val result = internationalBeneficiaryInformationRepository.getCountryInformation(code)) {
            is GmtDataResult.Success -> CountryInformationOutcome.Success(result.gmtData.map(::mapItem))
            GmtDataResult.Empty -> CountryInformationOutcome.Idle
        }
    }
}
