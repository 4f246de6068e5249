/*
 * Implements CosignatoryListener by asking CosignatoriesListInteractor to list the cosignatories
 * for the given contract id, and returns the interactor's result.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories

import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesListInteractor

class CosignatoryListenerImpl(private val interactor: CosignatoriesListInteractor) : CosignatoryListener {

    override fun onCosignatorySelected(contractId: String) =
        interactor.listCosignatories(contractId)

}
