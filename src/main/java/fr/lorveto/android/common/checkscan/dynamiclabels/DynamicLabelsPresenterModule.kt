/*
 * Wires label loading. createPresenter wraps a DynamicLabelsPresenterImpl in an
 * ExecutorDynamicLabelsLoader with the given executor. decorateView creates an
 * ExecutorDynamicLabelsView on a MainThreadExecutor, and unwrapView reads back the
 * DynamicLabelsView held by such a holder.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels

import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class DynamicLabelsPresenterModule {

    fun createPresenter(
            executor: Executor,
            view: DynamicLabelsView,
            interactor: CheckScanLabelInteractor
    ): DynamicLabelsPresenter {
        val presenterImpl = DynamicLabelsPresenterImpl(view, interactor)
        return ExecutorDynamicLabelsLoader(executor, presenterImpl)
    }

    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<DynamicLabelsView>): DynamicLabelsView {
        return decorator.getDecorated()
    }

    fun decorateView(
            handlerExecutor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<DynamicLabelsView> {
        return ExecutorDynamicLabelsView(handlerExecutor)
    }

}
