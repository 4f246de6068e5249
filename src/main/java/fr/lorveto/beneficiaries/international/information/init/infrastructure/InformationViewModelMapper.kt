package fr.lorveto.beneficiaries.international.information.init.infrastructure

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryField

/**
 * Picks a FormField kind per field by its label text, so a label changed upstream silently falls
 * back to a text or choice field.
 */
class InformationViewModelMapper(
    val labelDecorator: RequiredLabelDecorator
) {
    companion object {}

    /**
     * Output keeps the input order and size; an empty list gives an empty list.
     */
    fun toViewModels(informationList: List<AddBeneficiaryCountryField>): List<FormField> {
        return informationList.map {
            when (it.label) {
                "Pays du bénéficiaire", "Pays de naissance du bénéficiaire" -> toCountryViewModel(it)
                "Date de naissance du bénéficiaire" -> toDateViewModel(it)
                else -> if (it.hasChoices) toEditableViewModel(it) else toDefaultViewModel(it)
            }
        }
    }

    /**
     * A tooltip is attached only when the field is WithInformation; otherwise the validation slot
     * is null.
     */
    private fun toDefaultViewModel(information: AddBeneficiaryCountryField) = FormField.TextInputField(
        information.fieldCode,
        information.characterCount,
        information.minimalCharacterCount,
        labelDecorator.decorateLabel(information.label, information.required),
        toValidationViewModel(information),
        hasMinimumLength = isMinimumLengthValid(information.minimalCharacterCount),
        isToggle = false
    )

    /**
     * The raw label goes into value and the decorated one into label, so only the label carries
     * the asterisk.
     */
    private fun toEditableViewModel(information: AddBeneficiaryCountryField) = FormField.ChoiceField(
        fieldCode = information.fieldCode,
        maximumCharacter = information.characterCount,
        minimumCharacter =information.minimalCharacterCount,
        value = information.label,
        placeholder = "",
        label = labelDecorator.decorateLabel(information.label, information.required),
        validationError = null
    )


    private fun toDateViewModel(information: AddBeneficiaryCountryField) = FormField.CalendarField(
        information.fieldCode,
        information.characterCount,
        information.minimalCharacterCount,
        labelDecorator.decorateLabel(information.label, information.required),
        null
    )

    private fun toCountryViewModel(information: AddBeneficiaryCountryField) = FormField.CountryField(
        fieldCode = information.fieldCode,
        maximumCharacter = information.characterCount,
        minimumCharacter = information.minimalCharacterCount,
        value = information.label,
        placeholder = "",
        label = labelDecorator.decorateLabel(information.label, information.required),
        validationError = null
    )

    fun toValidationViewModel(information: AddBeneficiaryCountryField) =
        if (information is AddBeneficiaryCountryField.WithInformation) FormField.Tooltip(information.information, information.label) else null

    /**
     * True for two or more, e.g. 1 gives false and 2 gives true.
     */
    fun isMinimumLengthValid(minimumCharacter: Int) = minimumCharacter>=2

    /**
     * Builds one toggle from both fields; the first set of values comes from the IBAN and the
     * second set, prefixed "second", from the account number.
     */
    fun toIbanAndAccountViewModel(ibanRequired: AddBeneficiaryCountryField, accountNumberRequired: AddBeneficiaryCountryField) = FormField.ToggleField(
        ibanRequired.fieldCode,
        ibanRequired.characterCount,
        ibanRequired.minimalCharacterCount,
        labelDecorator.decorateLabel(ibanRequired.label, ibanRequired.required),
        toValidationViewModel(ibanRequired),
        hasMinimumLength = isMinimumLengthValid(ibanRequired.minimalCharacterCount),
        secondFieldCode = accountNumberRequired.fieldCode,
        secondMaximumCharacter = accountNumberRequired.characterCount,
        secondMinimumCharacter = accountNumberRequired.minimalCharacterCount,
        secondLabel = labelDecorator.decorateLabel(accountNumberRequired.label, accountNumberRequired.required),
        secondTooltip = toValidationViewModel(accountNumberRequired),
        secondHasMinimumLength = isMinimumLengthValid(accountNumberRequired.minimalCharacterCount),
        isToggle = true
    )
}
