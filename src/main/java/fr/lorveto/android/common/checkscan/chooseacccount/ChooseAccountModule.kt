/*
 * Builds the choose-account presenter and view pieces: createPresenter hands the executor and
 * implementation to ExecutorChooseAccountPresenter, createViewDecorator builds a
 * ChooseAccountViewDelegate from the main-thread executor, and getDecoratedView returns the view
 * that holder exposes.
 */
package fr.lorveto.android.common.checkscan.chooseacccount

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class ChooseAccountModule {

    fun createPresenter(executor: Executor, presenterImpl: ChooseAccountPresenterImpl): ChooseAccountPresenter {
        return ExecutorChooseAccountPresenter(executor, presenterImpl)
    }

    fun getDecoratedView(decorator: ValueHolder<ChooseAccountView>): ChooseAccountView = decorator.getDecorated()

    fun createViewDecorator(handlerExecutor: MainThreadExecutor) : ValueHolder<ChooseAccountView> =
            ChooseAccountViewDelegate(handlerExecutor)
}
