/*
 * Submits the chosen opposed operation and then shows its confirmation details: the account number
 * from the interactor, the contract reference, a date formatted by the subclass, the transmitter
 * name and number, and the formatted amount. A network exception is converted and shown as an
 * error instead.
 */
package fr.lorveto.android.common.oppodebit.step3

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep3ViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

abstract class Step3Presenter(
    private val view: Step3View,
    private val interactor: OpposedDebitInteractor,
    private val currencyFormatter: CurrencyFormatter,
    private val errorPresenter: ErrorProvider
) : Step3Navigator {

    override fun onNext() {
        try {
            // Submitting comes first, so if it throws, the operation is never read and no details
            // are shown.
            interactor.submitOperation()
            val details = interactor.getOpposedOperation().run {
                OpposedDebitStep3ViewModel(
                    accountName = interactor.getAccountNumber(),
                    contractReference = this.contractReference,
                    date = formatDate(this.date),
                    name = this.transmitterName,
                    number = this.transmitterNumber,
                    amount = currencyFormatter.formatCurrency(this.amount)
                )
            }
            view.showDetails(details = details)
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    abstract fun formatDate(date: LocalDate): String
}
