/*
 * Receives an overdraft information result and forwards it to the view. Success details are mapped
 * to view models and shown, while a failure's exception is turned into an error display model
 * through the ErrorProvider.
 */
package fr.lorveto.android.common.account.operation.overdraft.moreinformation

import fr.lorveto.comptes.overdraft.interactors.moreinformation.OverdraftInformationCallback
import fr.lorveto.comptes.overdraft.interactors.moreinformation.OverdraftInformationResult
import fr.lorveto.core.common.ErrorProvider

class MoreInfoResponseHandler(
    private val view: MoreInfoView,
    private val errorPresenter: ErrorProvider
) : OverdraftInformationCallback {

    override fun onResult(overdraftMoreInfoResponse: OverdraftInformationResult) {
        if (overdraftMoreInfoResponse is OverdraftInformationResult.SuccessOverdraftInformation) {
            view.showMoreInfo(overdraftMoreInfoResponse.details.mapToViewModels())
        } else if (overdraftMoreInfoResponse is OverdraftInformationResult.FailureOverdraftInformation) {
            view.showError(errorPresenter.toError(overdraftMoreInfoResponse.exception))
        }
    }

}
