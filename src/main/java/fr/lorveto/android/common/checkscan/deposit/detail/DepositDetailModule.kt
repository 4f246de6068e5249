/*
 * Builds the deposit-detail screen's pieces. createPresenter constructs the real presenter from
 * the view, its data interactors and its formatters, then wraps it with the given executor.
 * createDecorator builds a view holder around a main-thread executor, and unwrapView returns the
 * view that holder decorates.
 */
package fr.lorveto.android.common.checkscan.deposit.detail

import android.content.res.Resources
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import java.util.concurrent.Executor

class DepositDetailModule {

    fun createPresenter(executor: Executor,
            viewScan: DepositDetailView,
            resources: Resources,
            interactor: CheckScanInteractor,
            accountListInteractor: AccountsInteractor2,
            errorPresenter: ErrorProvider,
            dateFormatter: DateFormatter,
            currencyFormatter: CurrencyFormatter,
            accountNumberFormatter: MaskedNumberFormatter,
            checkScanDynamicLabelsInteractor: CheckScanLabelInteractor): DepositDetailPresenter {
        // The real presenter gets viewScan directly, and only the outer ExecutorDetailPresenter
        // receives the executor.
        return ExecutorDetailPresenter(executor,
            DepositDetailPresenterImpl(viewScan, resources, interactor,
                accountListInteractor, errorPresenter, dateFormatter, currencyFormatter,
                accountNumberFormatter, checkScanDynamicLabelsInteractor))
    }

    fun unwrapView(decorator: ValueHolder<DepositDetailView>): DepositDetailView {
        return decorator.getDecorated()
    }

    /**
     * The holder is created from the main-thread executor alone, and the view it decorates is read
     * back through unwrapView.
     */
    fun createDecorator(executor: MainThreadExecutor): ValueHolder<DepositDetailView> {
        return ExecutorDetailView(executor)
    }
}
