/*
 * Turns contract and cosignatory data into localized strings and pushes them to ConfirmationView.
 * The three contract-info methods differ only in which string resources they use for the heading
 * and the document label. Each of them passes the raw contract type through unchanged as the
 * analytics field. Errors are converted through ErrorProvider before they reach the view.
 */
package fr.lorveto.econsentement.confirmation.infrastructure

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.entity.waitingcontracts.ContractDisplayInitInformation
import fr.lorveto.core.entity.waitingcontracts.CosignatoryInformation
import fr.lorveto.core.entity.waitingcontracts.filterSigned
import fr.lorveto.econsentement.R
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Presenter driving [ConfirmationView]
 */
class ConfirmationPresenter(private val errorPresenter: ErrorProvider,
                            private val resources: Resources,
                            private val view: ConfirmationView) {

    /**
     * The heading is formatted with the contract type and number. ConfirmationInteractor uses this
     * method when the contract has cosignatories.
     */
    fun showSignedContractInfo(contractInitInformation: ContractDisplayInitInformation) {
        val confirmSignature = resources.getString(R.string.contract_info_n, contractInitInformation.typeContract, contractInitInformation.numContract)
        val personalDocument = resources.getString(R.string.cosignatories_personal_document)
        val contractTypeForAnalytic = contractInitInformation.typeContract
        view.showContractDetails(SignProcessContractInfoViewModel(confirmSignature, personalDocument, contractTypeForAnalytic))
    }

    /**
     * Same model shape, but with the detail heading and label. ConfirmationInteractor uses it when
     * the cosignatory list is empty.
     */
    fun showDetailContractInfo(contractInitInformation: ContractDisplayInitInformation) {
        val confirmSignature = resources.getString(R.string.details_contract_info_n, contractInitInformation.typeContract, contractInitInformation.numContract)
        val personalDocument = resources.getString(R.string.contract_detail_personal_document)
        val contractTypeForAnalytic = contractInitInformation.typeContract
        view.showContractDetails(SignProcessContractInfoViewModel(confirmSignature, personalDocument, contractTypeForAnalytic))
    }

    fun showCosignatories(cosignatories: List<CosignatoryInformation>) {
        // Only signed entries are counted for the first argument. For example, 3 cosignatories
        // with 2 signed pass 2 and 3 to the progress string.
        val signatorySize = cosignatories.filterSigned().size
        val cosignatoriesSize = cosignatories.size
        val summary = resources.getString(R.string.cosignatory_signing_progress, signatorySize, cosignatoriesSize)
        view.showCosignatoriesSummary(summary)
    }

    /**
     * This heading takes no format arguments, so the contract number is not shown.
     * ConfirmationInteractor uses this method for the card contract type.
     */
    fun showSignatureInfo(contractInitInformation: ContractDisplayInitInformation) {
        val confirmSignature = resources.getString(R.string.confirm_signature)
        val personalDocument = resources.getString(R.string.statut_detail_personal_document)
        val contractTypeForAnalytic = contractInitInformation.typeContract
        view.showContractDetails(SignProcessContractInfoViewModel(confirmSignature, personalDocument, contractTypeForAnalytic))
    }


    fun showWithdrawalPeriod(withdrawalPeriod: String?) {
        // The comparison is on text, so only null and the exact string "0" hide the message. A
        // value such as "14" is shown.
        if (withdrawalPeriod != null && withdrawalPeriod != "0") {
            val string = resources.getString(R.string.withdrawal_period, withdrawalPeriod)
            view.showWithdrawalMessage(string)
        }
    }

    fun showEmptyState() {
        view.showEmptyState()
    }

    fun showFile(ref: FileReference) {
        view.showFile(ref)
    }

    /**
     * The exception is mapped to an ErrorDisplayModel so that the view never handles the raw
     * exception.
     */
    fun showError(repositoryException: BnpNetworkException) {
        view.showError(errorPresenter.toError(repositoryException))
    }
}
