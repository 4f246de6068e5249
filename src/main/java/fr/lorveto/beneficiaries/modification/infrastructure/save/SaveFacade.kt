/*
 * Forwards screen actions to BeneficiaryModificationInteractor2: load clears the pending
 * modification, search filters beneficiaries by the typed text, and updateField passes an edit on
 * unchanged.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.save

import fr.lorveto.beneficiaries.modification.interactor.BeneficiaryModificationInteractor2

class SaveFacade(
    private val interactor: BeneficiaryModificationInteractor2
) {

    fun load() {
        interactor.clearModification()
    }

    fun search(search: String) {
        interactor.filterBeneficiaries(search)
    }

    fun updateField(field: String, value: String) {
        interactor.updateField(field, value)
    }

}
