/*
 * Wires the deposit history screen. createPresenter builds a HistoryPresenterImpl from the given
 * collaborators and returns it wrapped with the executor in an ExecutorHistoryLoader, so callers
 * get that wrapper rather than the implementation. decorateView and unwrapView work as a pair
 * around the view: one creates an ExecutorHistoryView on a MainThreadExecutor, typed as a
 * ValueHolder, and the other reads back the HistoryView held by such a holder.
 */
package fr.lorveto.android.common.checkscan.deposit.history

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import java.util.concurrent.Executor

class DepositHistoryModule {

    fun createPresenter(
            executor: Executor,
            viewDeposit: HistoryView,
            resources: Resources,
            interactor: CheckScanInteractor,
            errorPresenter: ErrorProvider,
            dateFormatter: DateFormatter,
            currencyFormatter: CurrencyFormatter,
            headerPresenterDeposit: DepositHistoryMapper
    ): HistoryPresenter {
        val presenterImpl = HistoryPresenterImpl(
                viewDeposit,
                resources,
                interactor,
                errorPresenter,
                dateFormatter,
                currencyFormatter, headerPresenterDeposit
        )
        return ExecutorHistoryLoader(executor, presenterImpl)
    }

    /**
     * Returns the HistoryView held by a holder of the kind decorateView creates.
     */
    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<HistoryView>): HistoryView {
        return decorator.getDecorated()
    }

    /*
     * Decorates the view with the given executor.
     */
    fun decorateView(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<HistoryView> {
        return ExecutorHistoryView(executor)
    }

}
