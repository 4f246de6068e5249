/*
 * Holds one pending field edit in the shared store and applies it later. addField records the
 * edit, and applyPendingUpdate writes its value into the matching searchResults entry, shows it at
 * the recorded position and forwards its code to ComplementaryDataInteractor2.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.modification.domain.AcceptedValue
import fr.lorveto.beneficiaries.modification.infrastructure.load.LoadViewForwarder
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore
import fr.lorveto.beneficiaries.modification.repository.SelectedField

class RequiredFieldInteractor(
    private val inMemoryRepository: BeneficiaryModificationInMemoryStore,
    private val presenter: LoadViewForwarder,
    private val delegate: ComplementaryDataInteractor2
) {
    fun applyPendingUpdate() {
        inMemoryRepository.modification?.let {
            // Matching is by label with every asterisk removed, so a stored label "Name*" updates
            // the entry labelled "Name"; first throws if none matches.
            inMemoryRepository.searchResults.first { searchResult -> searchResult.label == it.label.replace("*", "") }
                .value = it.value

            when {
                it.isMandatory -> presenter.showErrorAt(it.value, it.position)
                else -> presenter.setValueAt(it.value, it.position)
            }

            // addField always stores a null code, so an edit created there selects no document.
            delegate.selectByCode(it.code)
        }
    }

    fun addField(
        isMandatory: Boolean,
        position: Int,
        label: String,
        value: String,
        acceptedValues: List<AcceptedValue>
    ) {
        // Replaces any earlier pending edit; nothing is shown until applyPendingUpdate runs.
        inMemoryRepository.modification = SelectedField(
            isMandatory,
            position,
            label,
            null,
            value,
            acceptedValues
        )
    }

    companion object {}
}
