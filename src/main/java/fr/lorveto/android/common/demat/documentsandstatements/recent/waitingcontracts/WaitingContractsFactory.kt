/*
 * Builds the decorated waiting-contract objects: the controller wrapped in
 * WaitingContractsPresenterDecorator with the given executor, and a
 * RecentWaitingContractsViewDecorator bound to the main-thread executor, whose wrapped
 * WaitingContractsView is read back through unwrapView.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsActions
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsController
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

object WaitingContractsFactory {
    @JvmStatic
    fun create(executor: Executor, impl: WaitingContractsController): WaitingContractsActions {
        return WaitingContractsPresenterDecorator(executor, impl)
    }

    @JvmStatic
    fun unwrapView(viewDecorator: ValueHolder<WaitingContractsView>): WaitingContractsView {
        return viewDecorator.getDecorated()
    }

    @JvmStatic
    fun createViewDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<WaitingContractsView> {
        return RecentWaitingContractsViewDecorator(handlerExecutor)
    }
}
