/*
 * Builds the presenter and view wiring for the checks list on a deposit's detail screen.
 * createPresenter builds a DepositChecksPresenterImpl with every dependency injected and hands it,
 * with the given executor, to ExecutorChecksPresenter, so callers only see the ChecksPresenter
 * interface. createViewDecorator puts a main-thread executor into a ValueHolder of
 * DepositChecksView, and unwrapView reads the view back out of such a holder.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.checks

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import java.util.concurrent.Executor

class DepositChecksFactory {

    fun createPresenter(
        executor: Executor,
        checkScanDepositChecksListView: DepositChecksView,
        currencyFormatter: CurrencyFormatter,
        dateFormatter: DateFormatter,
        errorPresenter: ErrorProvider,
        resources: Resources,
        checkScanImagesCache: CheckImageCache,
        interactor: CheckScanInteractor
    ): ChecksPresenter {
        return ExecutorChecksPresenter(
            executor,
            DepositChecksPresenterImpl(
                checkScanDepositChecksListView,
                currencyFormatter,
                dateFormatter,
                errorPresenter,
                resources,
                checkScanImagesCache,
                interactor
            )
        )
    }

    /**
     * Returns whatever view the holder carries through getDecorated and adds no behaviour of its
     * own.
     */
    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<DepositChecksView>): DepositChecksView =
        decorator.getDecorated()

    fun createViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<DepositChecksView> =
        ExecutorChecksView(executor)
}
