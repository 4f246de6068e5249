/*
 * Turns one basic-rules entry and its label lookup into an AdditionalDataField for the form.
 * mapAdditionalData picks the label from the lookup result. Whether there are accepted values then
 * picks the shape: a dropdown of fixed choices, or a text field whose length bounds come from the
 * injected PlaceholderLengthParser. Both shapes take the same id, field name, constraint and
 * mandatory/recommended flags from the rules.
 */
package fr.lorveto.transfer.configuration.infrastructure

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField.DropdownList
import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField.Field
import fr.lorveto.transfer.configuration.additionaldata.domain.DropdownItem
import fr.lorveto.transfer.shared.additionaldata.LabelResult
import fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser

class AdditionalDataMapper(
    private val patternTransformer: PlaceholderLengthParser
) {

    /**
     * A Found result supplies the label; NotFound falls back to the rules' field name. The same
     * rules object feeds every later step.
     */
    fun mapAdditionalData(
        gmtDataLabelResponse: LabelResult,
        basicRulesResponse: JsonBasicRulesResponse
    ): AdditionalDataField {
        return when (gmtDataLabelResponse) {
            is LabelResult.Found -> mapLabelledField(basicRulesResponse, gmtDataLabelResponse)
            is LabelResult.NotFound -> mapUnlabelledField(basicRulesResponse)
        }
    }

    /**
     * An empty acceptedValues list leaves no choices to offer, so a pattern-bounded text field is
     * built; one or more values yield a dropdown instead.
     */
    private fun mapLabelledField(
        basicRulesResponse: JsonBasicRulesResponse,
        gmtDataLabelResponse: LabelResult
    ): AdditionalDataField =
        if (basicRulesResponse.acceptedValues.isEmpty())
            buildPatternField(gmtDataLabelResponse.label, basicRulesResponse)
        else
            buildChoiceField(gmtDataLabelResponse.label, basicRulesResponse)

    // Without a label, the field name is displayed instead
    private fun mapUnlabelledField(
        basicRulesResponse: JsonBasicRulesResponse
    ): AdditionalDataField = if (basicRulesResponse.acceptedValues.isEmpty())
        buildPatternField(basicRulesResponse.fieldName, basicRulesResponse)
    else
        buildChoiceField(basicRulesResponse.fieldName, basicRulesResponse)

    /**
     * Each accepted value becomes one DropdownItem, kept in the same order, with its libelle as
     * the visible label. The rules' mapping becomes the field id.
     */
    private fun buildChoiceField(
        label: String,
        basicRulesResponse: JsonBasicRulesResponse
    ): DropdownList {
        return DropdownList(
            id = basicRulesResponse.mapping,
            fieldName = basicRulesResponse.fieldName,
            label = label,
            constraint = basicRulesResponse.constraint,
            isMandatory = isMandatory(basicRulesResponse),
            isRecommended = isRecommended(basicRulesResponse),
            list = basicRulesResponse.acceptedValues.map { item ->
                DropdownItem(
                    code = item.code,
                    label = item.libelle
                )
            }
        )
    }

    /**
     * with() exposes the rules' properties directly. The same pattern string is parsed twice: once
     * for the maximum and once for the minimum character count.
     */
    private fun buildPatternField(
        label: String,
        basicRulesResponse: JsonBasicRulesResponse
    ): Field = with(basicRulesResponse) {
        Field(
            id = mapping,
            fieldName = fieldName,
            label = label,
            constraint = constraint,
            isMandatory = isMandatory(basicRulesResponse),
            isRecommended = isRecommended(basicRulesResponse),
            maximumCharacterCount = patternTransformer.getMaxLength(pattern),
            minimumCharacterCount = patternTransformer.getMinLength(pattern)
        )
    }

    /**
     * Exact, case-sensitive match. Any other constraint value, such as "Mandatory", leaves both
     * this and isRecommended false.
     */
    private fun isMandatory(response: JsonBasicRulesResponse): Boolean =
        response.constraint == "mandatory"

    private fun isRecommended(response: JsonBasicRulesResponse): Boolean =
        response.constraint == "recommended"
}
