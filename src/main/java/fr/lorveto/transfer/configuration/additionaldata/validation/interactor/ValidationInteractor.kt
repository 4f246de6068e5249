package fr.lorveto.transfer.configuration.additionaldata.validation.interactor

import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.additionaldata.validation.infrastructure.ValidationViewController

/**
 * Manage validation display.
 */
class ValidationInteractor(val inMemory: InMemoryAdditionalDataRepository, val presenter: ValidationViewController) {

    // --- Top-level methods

    /**
     * Validate the form.
     */
    fun validate() {
        // Counts displayed items flagged mandatory; compared below against mandatory keys already
        // holding a selected value.
        val mandatoryCount = inMemory.additionalDataToDisplay.count { it.isMandatory }
        // Only keys of selectedValues are counted, so a mandatory item without an entry there
        // lowers this count.
        val mandatoryAndFilledDataCount = inMemory.selectedValues.keys.count { it.isMandatory }

        // The else branch runs only when every mandatory item is filled and no id is selected.
        if (mandatoryCount != mandatoryAndFilledDataCount || inMemory.selectedIds.isNotEmpty()) {
            presenter.hideValidationError()
        } else {
            presenter.showValidationError()
        }
    }
}
