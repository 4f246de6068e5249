/*
 * Builds the check-scan summary presenter and its view holder. createPresenter wires the view,
 * both interactors, the currency formatter and the error provider into
 * CheckScanPhotoSummaryPresenterImpl, then wraps that with the given executor. decorateExecutor
 * turns a main-thread executor into a view holder, and unwrapView reads the view back out of such
 * a holder.
 */
package fr.lorveto.android.common.checkscan.scan.summary

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.util.concurrent.Executor

class CheckScanPhotoSummaryModule {

    /**
     * The impl is built first and passed to ThreadedSummaryPresenter with the executor, so callers
     * only receive the wrapper.
     */
    fun createPresenter(executor: Executor, checkScanPhotoSummaryView: CheckScanPhotoSummaryView, checkScanPhotoSummaryInteractor: CheckScanSummaryInteractor, currencyFormatter: CurrencyFormatter, errorPresenter: ErrorProvider, checkScanDynamicLabelsInteractor: CheckScanLabelInteractor): CheckScanPhotoSummaryPresenter = ThreadedSummaryPresenter(executor, CheckScanPhotoSummaryPresenterImpl(checkScanPhotoSummaryView, checkScanPhotoSummaryInteractor, currencyFormatter, errorPresenter, checkScanDynamicLabelsInteractor))

    fun decorateExecutor(executor: MainThreadExecutor): ValueHolder<CheckScanPhotoSummaryView> = ExecutingSummaryView(executor)

    fun unwrapView(decorator: ValueHolder<CheckScanPhotoSummaryView>): CheckScanPhotoSummaryView = decorator.getDecorated()
}
