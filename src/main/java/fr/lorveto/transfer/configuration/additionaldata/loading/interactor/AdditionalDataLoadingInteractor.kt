/*
 * Loads the repository's additional data for display. First it flags mandatory text fields whose
 * configured minimum length reaches the warning threshold, and adds their ids to the repository's
 * selectedIds. Then the presenter shows every field. Optional fields keep whatever flag value they
 * already had. Picking a dropdown item presents the repository's current selection and then runs
 * the validation interactor.
 */
package fr.lorveto.transfer.configuration.additionaldata.loading.interactor

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingPresenter
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.additionaldata.validation.interactor.ValidationInteractor

/**
 * Threshold for the configured minimum length: with 2, a field whose minimum is 1 gets no warning,
 * while a minimum of 2 or more gets one.
 */
const val MINIMUM_CHARACTER_FOR_WARNING = 2

class AdditionalDataLoadingInteractor(
    private val repository: InMemoryAdditionalDataRepository,
    private val presenter: AdditionalDataLoadingPresenter,
    private val validationInteractor: ValidationInteractor
) {

    companion object{
    }

    fun validateAdditionalData() {
        val mandatoryFields = repository.additionalDataToDisplay.filter { it.isMandatory }

       val textFieldAdditionalData = mandatoryFields.filterIsInstance<AdditionalDataField.Field>()

        updateTextInputValidity(textFieldAdditionalData)
        // Must run after updateTextInputValidity, because it reads the flags that call has just
        // set.
        addMinimumCharacterWarnings(textFieldAdditionalData)
    }

    fun loadAdditionalData() {

        validateAdditionalData()

        val filteredData = repository.additionalDataToDisplay

        presenter.presentAdditionalData(filteredData)

    }

    fun selectDropdownItem() {

        presenter.presentDropdownItemSelected(repository.dropdownItemSelected)
        validationInteractor.validate()
    }


    private fun updateTextInputValidity(textFieldAdditionalData: List<AdditionalDataField.Field>) {
        textFieldAdditionalData.forEach { textFieldAdditionalData ->
            textFieldAdditionalData.hasMinimumCharacterWarning =
                isMinimumCharacterReached(textFieldAdditionalData.minimumCharacterCount)
        }
    }

    private fun isMinimumCharacterReached(minimumCharacter: Int): Boolean{
        return minimumCharacter >= MINIMUM_CHARACTER_FOR_WARNING
    }

    private fun addMinimumCharacterWarnings(list: List<AdditionalDataField.Field>) {
        list.filter { it.hasMinimumCharacterWarning }
            .forEach { repository.selectedIds.add(it.id) }
    }
}
