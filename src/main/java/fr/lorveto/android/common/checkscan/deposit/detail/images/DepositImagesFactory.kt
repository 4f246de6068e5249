/*
 * Builds the presenter and view wiring for the full-size check image screen. createPresenter
 * builds a DepositImagePresenterImpl with the given view, cache, interactor, formatter and
 * resources, and hands it with the executor to ExecutorImagesPresenter behind the ImagePresenter
 * interface. createViewDecorator and unwrapView put a DepositImageView into a ValueHolder and read
 * it back out.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.util.concurrent.Executor

class DepositImagesFactory {

    fun createPresenter(
        executor: Executor,
        checkScanDepositImageView: DepositImageView,
        checkScanImagesCache: CheckImageCache,
        errorPresenter: ErrorProvider,
        checkScanInteractor: CheckScanInteractor,
        currencyFormatter: CurrencyFormatter,
        resources: Resources
    ): ImagePresenter {
        return ExecutorImagesPresenter(
            executor,
            DepositImagePresenterImpl(
                checkScanDepositImageView,
                errorPresenter,
                checkScanImagesCache,
                checkScanInteractor,
                currencyFormatter,
                resources
            )
        )
    }

    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<DepositImageView>): DepositImageView =
        decorator.getDecorated()

    /**
     * The holder is built from the main-thread executor alone; the view it carries is read back
     * through unwrapView.
     */
    fun createViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<DepositImageView> =
        ExecutorImagesView(executor)
}
