/*
 * Passes load-step calls straight through to a RequiredFieldInteractor and adds no logic or state
 * of its own.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.load

import fr.lorveto.beneficiaries.modification.domain.AcceptedValue
import fr.lorveto.beneficiaries.modification.interactor.RequiredFieldInteractor

class LoadInteractorForwarder(
    private val interactor: RequiredFieldInteractor
) {

    fun refresh() {
        interactor.applyPendingUpdate()
    }

    /**
     * Every argument reaches addField unchanged and in the same order, so no checking happens
     * here.
     */
    fun showField(
        isRequired: Boolean,
        position: Int,
        label: String,
        value: String,
        acceptedValues: List<AcceptedValue>
    ) {
        interactor.addField(isRequired, position, label, value, acceptedValues)
    }
}
