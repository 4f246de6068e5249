/*
 * Turns stored choice and country selections into ChoiceField and CountryField rows and hands each
 * row to the view with its list position. The four public present methods differ only in the
 * requirement given to the label decorator, which shapes the hint, and in the view callback they
 * call. The interactor picks which method to call. presentLabel passes a bare label through
 * without building a field.
 */
package fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.ChoiceField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CountryField
import fr.lorveto.beneficiaries.international.information.common.repository.ChoiceInformation
import fr.lorveto.beneficiaries.international.information.common.repository.FieldInformation
import fr.lorveto.beneficiaries.international.information.init.domain.FieldRequirement
import fr.lorveto.beneficiaries.international.information.init.infrastructure.RequiredLabelDecorator

class LoadSelectedListPresenter(
        private val view: LoadSelectedListView,
        private val labelDecorator: RequiredLabelDecorator
) {

    /**
     * The counts are converted with toInt. The raw label is kept as the label and the decorated
     * one becomes the hint, while the last constructor argument is passed as null.
     */
    private fun createChoice(selectedChoiceInformation: FieldInformation, requiredValue: FieldRequirement) = ChoiceField(
            fieldCode = selectedChoiceInformation.fieldName,
            characterCount = selectedChoiceInformation.characterCount.toInt(),
            minimalCharacterCount = selectedChoiceInformation.minimalCharacterCount.toInt(),
            label = selectedChoiceInformation.label,
            value = selectedChoiceInformation.value,
            hint = labelDecorator.decorateLabel(selectedChoiceInformation.label, requiredValue),
            null
    )
    /**
     * Uses the same mapping as createChoice, but reads from a ChoiceInformation and builds a
     * CountryField.
     */
    private fun createCountry(selectedCountryInformation: ChoiceInformation, requiredValue: FieldRequirement) = CountryField(
            fieldCode = selectedCountryInformation.fieldName,
            characterCount = selectedCountryInformation.characterCount.toInt(),
            minimalCharacterCount = selectedCountryInformation.minimalCharacterCount.toInt(),
            label = selectedCountryInformation.label,
            value = selectedCountryInformation.value,
            hint = labelDecorator.decorateLabel(selectedCountryInformation.label, requiredValue),
            null
    )

    fun presentSelectedChoice(selectedChoiceInformation: FieldInformation) {
        // The built field differs from presentOptionalChoice's only in the MANDATORY requirement,
        // which changes the decorated hint. The position tells the view which row the field
        // belongs to.
        val choice = createChoice(selectedChoiceInformation, FieldRequirement.MANDATORY)
        view.showSelectedChoice(choice, selectedChoiceInformation.position)
    }

    fun presentSelectedCountry(selectedCountryInformation: ChoiceInformation) {
        val country = createCountry(selectedCountryInformation, FieldRequirement.MANDATORY)
        view.showSelectedCountry(country, selectedCountryInformation.position)
    }

    fun presentOptionalChoice(selectedChoiceInformation: FieldInformation) {
        val choice = createChoice(selectedChoiceInformation, FieldRequirement.OPTIONAL)
        view.showOptionalChoice(choice, selectedChoiceInformation.position)
    }

    fun presentOptionalCountry(selectedCountryInformation: ChoiceInformation) {
        val country = createCountry(selectedCountryInformation, FieldRequirement.OPTIONAL)
        view.showOptionalCountry(country, selectedCountryInformation.position)
    }

    fun presentLabel(label: String) {
        view.showLabel(label)
    }

}
