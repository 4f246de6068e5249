/*
 * Builds the cancel-deposit screen's pieces: it wraps the real presenter together with a given
 * executor, and it creates a view holder from a main-thread executor whose decorated view
 * unwrapView hands out.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class CancelDepositModule {

    fun createPresenter(executor: Executor,
            presenter: CancelDepositPresenterImpl): CancelDepositPresenter {
        return ExecutorCancellationPresenter(executor, presenter)
    }

    fun unwrapView(mutableDecorator: ValueHolder<CancelDepositView>): CancelDepositView {
        return mutableDecorator.getDecorated()
    }

    fun createDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<CancelDepositView> {
        return CancellationViewDelegate(
            handlerExecutor)
    }

}
