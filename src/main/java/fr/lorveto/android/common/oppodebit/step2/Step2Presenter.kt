/*
 * Builds the operations list for the second step of the opposed-debit flow and records the
 * operation the user picks. onNext puts pending operations under a section header, then adds
 * scheduled operations grouped by month, each group under its own dated header, and shows them
 * with a title. Subclasses provide the title, the header texts and the label for each operation.
 * showMessage selects an operation and marks the view ready. Network exceptions in either method
 * are converted and shown as errors.
 */
package fr.lorveto.android.common.oppodebit.step2

import fr.lorveto.android.common.oppodebit.viewModel.OppoDebitViewModel
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitOperationViewModel
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitOperationsHeaderViewModel
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep2ViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.oppodebit.OpposedOperation
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

abstract class Step2Presenter(
    protected val view: Step2View,
    private val errorPresenter: ErrorProvider,
    private val interactor: OpposedDebitInteractor,
    private val currencyFormatter: CurrencyFormatter
) : Step2Navigator {

    override fun onNext() {
        try {
            // Pending rows come before the monthly groups. For example, two pending operations and
            // one month with one operation give a header, two rows, a month header and one row:
            // five items.
            val list = buildPendingItems() + buildGroupedItems()
            // With nothing to list, only the loading indicator is hidden and showAccount is not
            // called.
            if (list.isEmpty()) {
                view.hideLoading()
            } else {
                OpposedDebitStep2ViewModel(
                    header = getTitle(),
                    operationsList = list
                )
                    .let(view::showAccount)
            }
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    private fun buildPendingItems(): List<OppoDebitViewModel> {
        // The pending operations are fetched here and again below, so the header is added only
        // when this first call returns some.
        return if (interactor.getPendingOperations().isEmpty()) {
            listOf()
        } else {
            listOf(OpposedDebitOperationsHeaderViewModel(getSectionHeader())) + interactor
                .getPendingOperations()
                .map {
                    OpposedDebitOperationViewModel(
                        date = getOperationLabel(it),
                        name = it.transmitterName,
                        number = it.transmitterNumber,
                        amount = currencyFormatter.formatCurrency(it.amount),
                        id = it.id
                    )
                }
        }
    }

    private fun buildGroupedItems(): List<OppoDebitViewModel> {
        // Groups follow the iteration order of the interactor's map, and every group starts with a
        // header built by formatGroupDate.
        return interactor.groupScheduledByMonth()
            .map { group ->
                listOf(
                    OpposedDebitOperationsHeaderViewModel(
                        label = formatGroupDate(group.key)
                    )
                ) + group.value.map {
                    OpposedDebitOperationViewModel(
                        date = getOperationLabel(it),
                        name = it.transmitterName,
                        number = it.transmitterNumber,
                        amount = currencyFormatter.formatCurrency(it.amount),
                        id = it.id
                    )
                }
            }
            .flatten()
    }

    override fun showMessage(id: String) {
        try {
            // showReady runs only when the selection did not throw.
            interactor.selectOperation(id = id)
            view.showReady()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }

    }

    abstract fun getOperationLabel(it: OpposedOperation): String

    abstract fun getTitle(): String

    abstract fun getSectionHeader(): String

    abstract fun formatGroupDate(date: LocalDate): String
}
