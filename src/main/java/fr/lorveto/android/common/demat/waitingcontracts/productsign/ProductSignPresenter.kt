/*
 * Receives the result of a contract size check and turns it into one of three view actions: show
 * an error, open the signature flow, or report that no signature is needed. A failure result goes
 * straight to the error mapper. Any other result goes to the screen resolver, which picks a screen
 * kind from the result and the contract id.
 */
package fr.lorveto.android.common.demat.waitingcontracts.productsign

import fr.lorveto.android.common.demat.waitingcontracts.ContractScreenResolver
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSizePresenter
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractScreenTypeWithId
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractListInteractor

class ProductSignPresenter(private val view: ProductSignView,
                           private val errorPresenter: ErrorProvider,
                           private val waitingContractDetailEligibility: ContractScreenResolver) :
    ContractSizePresenter {


    override fun showSize(contractScreenTypeWithId: ContractScreenTypeWithId) {
        val screenType = contractScreenTypeWithId.screenType
        // Only the Failure subtype carries an exception. Every other result, whatever its kind,
        // reaches the resolver.
        if (screenType is WaitingContractListInteractor.ContractSizeResult.Failure)
            view.showError(
                errorPresenter.toError(screenType.exception)
            )
        else
            handleEligibility(contractScreenTypeWithId)
    }

    private fun handleEligibility(contractScreenTypeWithId: ContractScreenTypeWithId){
        when(waitingContractDetailEligibility.resolveScreen(contractScreenTypeWithId.screenType, contractScreenTypeWithId.id))
        {
            ContractScreenResolver.ScreenKind.Full ->
                view.openSignatureFlow(contractScreenTypeWithId.id)
            ContractScreenResolver.ScreenKind.Basic -> view.showNoSignatureNeeded()
        }
    }

}
