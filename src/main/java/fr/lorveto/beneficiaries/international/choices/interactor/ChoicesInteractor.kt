/*
 * Fetches accepted values for the field being edited, using the country code and field name held
 * in the shared CountrySelection, and reports results through ChoicesPresenter; selecting writes
 * back into that same selection.
 */
package fr.lorveto.beneficiaries.international.choices.interactor

import fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesPresenter
import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection
import fr.lorveto.beneficiaries.international.information.init.repository.CountryInformationRepository

class ChoicesInteractor(val repository: CountryInformationRepository, val inMemoryRepository: CountrySelection, val presenter: ChoicesPresenter) {
    fun loadChoices() {
        val accepteddValues = repository.getAcceptedValues(inMemoryRepository.countryCode, inMemoryRepository.selectedChoiceInformation.fieldName)

        // A null result is treated as failure and shown as a general error, while an empty list
        // still goes to showChoices.
        if (accepteddValues != null) {
            presenter.showChoices(accepteddValues)
        } else {
            presenter.showError()
        }
    }

    fun select(label: String, code: String) {
        // Label becomes the field's value and code its hint, mutating the shared CountrySelection
        // before the view is told to finish.
        inMemoryRepository.selectedChoiceInformation.value = label
        inMemoryRepository.selectedChoiceInformation.hint = code
        presenter.finish()
    }

    fun search(soughtValue: String) {
        val accepteddValues = repository.searchAcceptedValues(inMemoryRepository.countryCode, inMemoryRepository.selectedChoiceInformation.fieldName, soughtValue)
        if (accepteddValues != null) {
            // Unlike loadChoices, an empty search result shows a no-results message rather than an
            // empty list.
            if (!accepteddValues.isEmpty()) {
                presenter.showChoices(accepteddValues)
            } else {
                presenter.showNoResults()
            }
        } else {
            presenter.showError()
        }
    }
}
