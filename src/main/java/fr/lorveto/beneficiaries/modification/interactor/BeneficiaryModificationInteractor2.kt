/*
 * Filters the accepted values of the field held in the shared in-memory store by a
 * case-insensitive prefix search and hands them to the presenter; it also edits or clears that
 * field.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.modification.infrastructure.save.SaveResultPresenter
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore
import java.util.Locale

class BeneficiaryModificationInteractor2 (
        private val inMemory: BeneficiaryModificationInMemoryStore,
        private val presenter: SaveResultPresenter
) {


    fun filterBeneficiaries(search: String) {
        inMemory.modification?.let { selectedField ->
             
            if (search.isEmpty()) {
                presenter.presentAcceptedValues(selectedField.acceptedValues)            
            } else {
                // Both sides are lowercased with the default locale and only the start is
                // compared, so "pa" keeps "Paris" but drops "Spain".
                val acceptedField = selectedField.acceptedValues.filter { matchesSearch(it.label, search) }
                presenter.presentAcceptedValues(acceptedField)
            }    
        }
    }
    
    fun updateField(field: String, value: String) {
        // Edits the stored field in place, and does nothing when no field is selected.
        inMemory.modification?.let { selectedField ->
            selectedField.code = field
            selectedField.value = value 
        }
    }

    fun clearModification() {
        inMemory.modification = null
    }

    private fun matchesSearch(label: String, soughtValue: String): Boolean {
        return label.lowercase(Locale.getDefault()).startsWith(soughtValue.lowercase(Locale.getDefault()))
    }
}
