/*
 * Reads the latest choice or country selection from CountrySelection, writes its value into
 * FormState's fieldValues under the field name, asks the presenter to show it, then runs
 * validation. Mandatory and optional variants take different presenter paths. An optional choice
 * naming an identity document is presented as a label only, instead of as a choice row.
 */
package fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.interactor

import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection
import fr.lorveto.beneficiaries.international.information.common.repository.ChoiceInformation
import fr.lorveto.beneficiaries.international.information.common.repository.FieldInformation
import fr.lorveto.beneficiaries.international.information.common.repository.FormState
import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListPresenter
import fr.lorveto.beneficiaries.international.information.validation.interactor.ValidationInteractor

class LoadSelectedListInteractor(
        private val inMemory: CountrySelection,
        private val achDataInMemory: FormState,
        private val validationInteractor: ValidationInteractor,
        private val presenter: LoadSelectedListPresenter
) {

    fun submitChoice() {
        // If the stored choice matches neither type, nothing is stored or shown, but validation at
        // the end still runs.
        when (inMemory.selectedChoiceInformation) {
            is FieldInformation.MandatoryField -> {
                val selectedChoiceInformation = inMemory.selectedChoiceInformation
                // The label is written first and is overwritten when a hint exists. For example, a
                // label "A" with hint "B" leaves "B" stored.
                achDataInMemory.fieldValues[selectedChoiceInformation.fieldName] = selectedChoiceInformation.label
                selectedChoiceInformation.hint?.let {
                    achDataInMemory.fieldValues[selectedChoiceInformation.fieldName] = it
                }
                presenter.presentSelectedChoice(selectedChoiceInformation)
            }
            is FieldInformation.OptionalField -> {
                val selectedChoiceInformation = inMemory.selectedChoiceInformation
                achDataInMemory.fieldValues[selectedChoiceInformation.fieldName] = selectedChoiceInformation.label
                selectedChoiceInformation.hint?.let {
                    achDataInMemory.fieldValues[selectedChoiceInformation.fieldName] = it
                }
                // Only exact, case-sensitive matches against identityDocumentTypes take this path,
                // and only for optional fields.
                if (identityDocumentTypes.contains(selectedChoiceInformation.label)) {
                    presenter.presentLabel(selectedChoiceInformation.label)
                } else {
                    presenter.presentOptionalChoice(selectedChoiceInformation)
                }
            }
        }
        validationInteractor.submitOrValidate()
    }

    fun submitCountry() {
        // When no country is stored, nothing is saved, shown or validated, whereas submitChoice
        // always validates.
        inMemory.optionalChoice?.let {
            when (it) {
                is ChoiceInformation.MandatoryChoice -> {
                    // Countries store their code, not their label.
                    achDataInMemory.fieldValues[it.fieldName] = it.code
                    presenter.presentSelectedCountry(it)
                }
                is ChoiceInformation.OptionalChoice -> {
                    achDataInMemory.fieldValues[it.fieldName] = it.code
                    presenter.presentOptionalCountry(it)
                }
            }
            validationInteractor.submitOrValidate()
        }
    }

    companion object {
        /**
         * Spelled the same as the keys of the map in IdentityDocumentLabels.
         */
        private val identityDocumentTypes = listOf("Permis de Conduire", "Carte d'Identité", "Passeport")
    }
}
