/*
 * Forwards a contract signing request to the size-checking interactor by contract id, and does
 * nothing else.
 */
package fr.lorveto.android.common.demat.waitingcontracts.productsign

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSizeInteractor

class ProductSignInteractorWrapper(private val interactor: ContractSizeInteractor) {
    fun signContract(id: String) {
        interactor.checkSize(id);
    }
}
