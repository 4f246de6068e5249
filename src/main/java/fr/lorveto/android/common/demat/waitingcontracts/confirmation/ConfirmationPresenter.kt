/*
 * Turns contract details results into calls on ConfirmationView, building the display text from
 * Android string resources. Signed and unsigned contracts follow one pattern: each formats a title
 * from the contract type and number and picks an attachment label, using different resources.
 * Errors pass through the ErrorProvider to become display models before they reach the view.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.demat.viewmodel.ContractInfoViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.entity.waitingcontracts.ContractDisplayInitInformation
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class ConfirmationPresenter(private val view: ConfirmationView, private val errorPresenter: ErrorProvider, private val resources: Resources) : ContractDetailsPresenter {

    override fun showSignedFile(ref: FileReference) {
        view.openFile(ref)
    }

    override fun showStatusMessage(message: String?) {
        // A period of "0" is not shown
        if (message != null && message != "0") {
            val periodText = resources.getString(StringResources.PERIOD_TEXT, message)
            view.showPeriod(periodText)
        }
    }

    override fun showUnsignedContract(contractInitInformation: ContractDisplayInitInformation) {
        // Arguments go type first, then number; the type is also passed into the view model as its
        // third field.
        val contractTitleModel = resources.getString(StringResources.CONTRACT_TITLE_FORMAT, contractInitInformation.typeContract, contractInitInformation.numContract)
        val attachmentLabel = resources.getString(StringResources.PERSONAL_DOCUMENT_LABEL)
        val contractInfoModel = ContractInfoViewModel(contractTitleModel, attachmentLabel, contractInitInformation.typeContract)
        view.showContractInfo(contractInfoModel)
    }

    override fun showSignedContract(contractInitInformation: ContractDisplayInitInformation) {
        // Same steps as the unsigned case, but with the signed title format and the plain document
        // label.
        val contractTitleModel = resources.getString(StringResources.CONTRACT_SIGNED_TITLE_FORMAT, contractInitInformation.typeContract, contractInitInformation.numContract)
        val attachmentLabel = resources.getString(StringResources.DOCUMENT_LABEL)
        val contractInfoModel = ContractInfoViewModel(contractTitleModel, attachmentLabel, contractInitInformation.typeContract)
        view.showContractInfo(contractInfoModel)
    }

    override fun showError(e: BnpNetworkException) {
        view.showError(errorPresenter.toError(e))
    }

    /**
     * Hiding the loader closes the whole confirmation view, not just a progress indicator.
     */
    override fun hideLoader() {
        view.close()
    }

    companion object {
        const val MAX_LINES = 8
    }
}
