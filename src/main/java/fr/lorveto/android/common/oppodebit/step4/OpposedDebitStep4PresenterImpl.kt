/*
 * Drives the step-four screen through a single call to start(), which asks the interactor for the
 * operation request and passes the result, wrapped in a view model, to the view.
 */
package fr.lorveto.android.common.oppodebit.step4

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep4ViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

class OpposedDebitStep4PresenterImpl(
    private val view: OpposedDebitStep4View,
    private val interactor: OpposedDebitInteractor,
    private val errorPresenter: ErrorProvider
) : Step4Presenter {

    override fun start() {
        try {
            view.showAccountNumber(OpposedDebitStep4ViewModel(interactor.buildOperationRequest()))
        } catch (exception: BnpNetworkException) {
            // Only BnpNetworkException is caught here, so on that failure the view gets an error
            // and never an account number.
            view.showError(errorPresenter.toError(exception))
        }
    }
}
