/*
 * Implements the opener by passing the id straight to the loader's load call.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoLoader

class ContractOpenerImpl(private val interactor: ContractInfoLoader) : ContractOpener {
    override fun open(id: String) {
        interactor.load(id)
    }
}
