/*
 * Forwards a submitted contract number to the interactor's loadContractDetail and returns whatever
 * it returns.
 */
package fr.lorveto.aurore.contractdetail.infrastructure

import fr.lorveto.aurore.contractdetail.interactor.ContractDetailInteractor

class ContractDetailActions(private val interactor: ContractDetailInteractor) {
    fun submit(number: String) = interactor.loadContractDetail(number)
}
