/*
 * Turns each country field description into a form widget model for the add-beneficiary screen.
 * toViewModels picks the widget kind for each field from its label text. The two country labels
 * become country pickers and the birth-date label becomes a calendar. Any other field with choices
 * becomes a choice field, and the rest become free-text inputs. Every widget label goes through
 * RequiredLabelDecorator, so mandatory and one-of-both fields get a trailing asterisk.
 * toIbanAndAccountViewModel is called separately to merge the IBAN and account-number fields into
 * one toggle widget.
 */
package fr.lorveto.beneficiaries.international.information.init.infrastructure

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryField

class InformationViewModelMapper(
    val labelDecorator: RequiredLabelDecorator
) {
    companion object {}

    /**
     * Labels are matched as exact strings, so a label that differs in case or spacing falls
     * through to the else branch. The output keeps the input's order and size.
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
     * A tooltip is set only when the field carries extra information. The minimum-length warning
     * flag is set when the minimum is at least 2.
     */
    private fun toDefaultViewModel(information: AddBeneficiaryCountryField) = FormField.TextInputField(
        information.fieldCode,
        information.characterCount,
        information.minimalCharacterCount,
        labelDecorator.decorateLabel(information.label, information.required),
        toValidationViewModel(information),
        hasMinimumCharacterWarning = isMinimumLengthValid(information.minimalCharacterCount),
        visibilityShouldBeGone = false
    )

    /**
     * value holds the raw label, while label may end with an asterisk. The hint is empty and no
     * tooltip is set.
     */
    private fun toEditableViewModel(information: AddBeneficiaryCountryField) = FormField.ChoiceField(
        fieldCode = information.fieldCode,
        characterCount = information.characterCount,
        minimalCharacterCount = information.minimalCharacterCount,
        value = information.label,
        hint = "",
        label = labelDecorator.decorateLabel(information.label, information.required),
        tooltip = null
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
        characterCount = information.characterCount,
        minimalCharacterCount =  information.minimalCharacterCount,
        value = information.label,
        hint = "",
        label = labelDecorator.decorateLabel(information.label, information.required),
        tooltip = null
    )

    /**
     * Returns null for plain fields. For a WithInformation field, the tooltip holds its
     * information text and its raw label.
     */
    fun toValidationViewModel(information: AddBeneficiaryCountryField) =
        if (information is AddBeneficiaryCountryField.WithInformation) FormField.Tooltip(information.information, information.label) else null

    /**
     * For example, a minimum of 2 or 5 gives true, while 1 or 0 gives false, so no warning flag is
     * set.
     */
    fun isMinimumLengthValid(minimumCharacter: Int) = minimumCharacter>=2

    /**
     * The first argument fills the IBAN half and the second fills the account-number half.
     * accountNumberValue receives the account field's code, and the toggle starts with IBAN
     * selected.
     */
    fun toIbanAndAccountViewModel(ibanRequired: AddBeneficiaryCountryField, accountNumberRequired: AddBeneficiaryCountryField) = FormField.ToggleField(
        ibanRequired.fieldCode,
        ibanRequired.characterCount,
        ibanRequired.minimalCharacterCount,
        labelDecorator.decorateLabel(ibanRequired.label, ibanRequired.required),
        toValidationViewModel(ibanRequired),
        hasMinimumCharacterWarning = isMinimumLengthValid(ibanRequired.minimalCharacterCount),
        accountNumberValue = accountNumberRequired.fieldCode,
        accountNumberCharacterCount = accountNumberRequired.characterCount,
        accountNumberMinimalCharacterCount = accountNumberRequired.minimalCharacterCount,
        accountNumberLabel = labelDecorator.decorateLabel(accountNumberRequired.label, accountNumberRequired.required),
        accountNumberTooltip = toValidationViewModel(accountNumberRequired),
        hasAccountNumberMinimumCharacterWarning = isMinimumLengthValid(accountNumberRequired.minimalCharacterCount),
        isIbanSelected = true
    )
}
