/*
 * Builds the check-scan verification presenter and its view holder in the same way as the summary
 * module. createPresenter wraps CheckScanPhotoVerificationPresenterImpl, which is built from the
 * interactor, view, formatter, error provider and label interactor, together with the executor.
 * The two view methods turn a main-thread executor into a holder and back into a view.
 */
package fr.lorveto.android.common.checkscan.scan.verification

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.verification.CheckScanVerificationInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.util.concurrent.Executor

class CheckScanPhotoVerificationModule {

    /**
     * Callers receive the ThreadedVerificationPresenter wrapper, which holds the executor and the
     * impl.
     */
    fun createPresenter(executor: Executor, interactor: CheckScanVerificationInteractor, view: CheckScanPhotoVerificationView, currencyFormatter: CurrencyFormatter,errorPresenter: ErrorProvider, checkScanDynamicLabelsInteractor: CheckScanLabelInteractor): CheckScanPhotoVerificationPresenter = ThreadedVerificationPresenter(executor, CheckScanPhotoVerificationPresenterImpl(interactor, view, currencyFormatter, errorPresenter, checkScanDynamicLabelsInteractor))

    fun decorateExecutor(executor: MainThreadExecutor): ValueHolder<CheckScanPhotoVerificationView> = ExecutingVerificationView(executor)

    /**
     * Accepts the same holder type that decorateExecutor returns.
     */
    fun unwrapView(decorator: ValueHolder<CheckScanPhotoVerificationView>): CheckScanPhotoVerificationView = decorator.getDecorated()
}
