/*
 * Builds objects that are wrapped around an executor. createPresenter puts a
 * DefaultScreenOriginHandler for the given interactor inside an ExecutorIpeWrapper bound to the
 * given executor. createViewDecorator returns an ExecutorIpeGateway on the main-thread executor,
 * and unwrapView reads back the decorated CoercionScreenNavigator through getDecorated.
 */
package fr.lorveto.kyc.ipe

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator
import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler
import fr.lorveto.kyc.ipe.infrastructure.ScreenOriginHandler
import fr.lorveto.kyc.ipe.interactor.IpeOriginInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class PresenterFactory {

    fun createPresenter(executor: Executor, interactor: IpeOriginInteractor): ScreenOriginHandler {
        return ExecutorIpeWrapper(executor, DefaultScreenOriginHandler(interactor))
    }

    fun unwrapView(viewDecorator: ValueHolder<CoercionScreenNavigator>): CoercionScreenNavigator {
        return viewDecorator.getDecorated()
    }

    fun createViewDecorator(executor: MainThreadExecutor): ValueHolder<CoercionScreenNavigator> {
        return ExecutorIpeGateway(executor)
    }
}
