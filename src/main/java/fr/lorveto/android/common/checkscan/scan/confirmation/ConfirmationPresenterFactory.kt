/*
 * Wires the deposit confirmation presenter together. createPresenter builds a
 * ConfirmationPresenterImpl from the given interactors, view, formatters and error provider, and
 * wraps it in an ExecutorConfirmationPresenter that receives the supplied executor. On the view
 * side, createDecorator builds an ExecutorConfirmationView over a MainThreadExecutor, and
 * unwrapView reads the ConfirmationView back out of that ValueHolder.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import java.util.concurrent.Executor

class ConfirmationPresenterFactory {

    /**
     * The arguments are passed positionally to the ConfirmationPresenterImpl constructor in its
     * declared order, so reordering that constructor needs a matching change here.
     */
    fun createPresenter(
        executor: Executor,
        interactor: CheckScanInteractor,
        accountListInteractor: AccountsInteractor2,
        checkScanPhotoSummaryInteractor: CheckScanSummaryInteractor,
        view: ConfirmationView,
        currencyFormatter: CurrencyFormatter,
        accountNumberFormatter: MaskedNumberFormatter,
        checkScanDynamicLabelsInteractor: CheckScanLabelInteractor,
        errorPresenter: ErrorProvider
    ): ConfirmationPresenter {
        return ExecutorConfirmationPresenter(
            executor,
            ConfirmationPresenterImpl(
                interactor,
                accountListInteractor,
                checkScanPhotoSummaryInteractor,
                view,
                currencyFormatter,
                accountNumberFormatter,
                checkScanDynamicLabelsInteractor,
                errorPresenter
            )
        )
    }

    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<ConfirmationView>): ConfirmationView {
        return decorator.getDecorated()
    }

    /**
     * The result is typed only as a ValueHolder, so callers reach the ConfirmationView inside it
     * through unwrapView.
     */
    fun createDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<ConfirmationView> {
        return ExecutorConfirmationView(executor)
    }

}
