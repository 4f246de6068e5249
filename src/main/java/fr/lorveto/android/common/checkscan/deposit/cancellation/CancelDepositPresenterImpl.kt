/*
 * Handles a cancel request by calling the check-scan interactor with the deposit id and reporting
 * the outcome to the view.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

class CancelDepositPresenterImpl(
    private val view: CancelDepositView,
    private val checkScanInteractor: CheckScanInteractor,
    private val errorPresenter: ErrorProvider
) :
    CancelDepositPresenter {

    /**
     * The view gets onDepositCancelled only if the interactor call returns normally. A network
     * exception becomes an error model for showError, and any other exception propagates.
     */
    override fun cancelDeposit(depositId: Int) {
        try {
            checkScanInteractor.submitDeposit(depositId)
            view.onDepositCancelled()
        }
        catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

}
