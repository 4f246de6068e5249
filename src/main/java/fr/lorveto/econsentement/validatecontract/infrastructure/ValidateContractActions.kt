/*
 * Routes the contract validation screen's checkbox toggles and its confirmation to interactors.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.econsentement.cancelcontract.interactor.CancelContractInteractor
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationInteractor

class ValidateContractActions(
    private val interactor: ContractValidationInteractor,
    private val cancelContractInteractor: CancelContractInteractor
) {
    fun onCheckBoxChanged(idConsentement: String,isChecked:Boolean) {
        this.interactor.onCheckBoxChanged(idConsentement,isChecked)
    }

    /**
     * First asks the cancel-contract interactor to present its result, then has the validation
     * interactor check the contract status, in that order.
     */
    fun onConfirm() {
        this.cancelContractInteractor.presentResult()
        this.interactor.checkContractStatus()
    }
}
