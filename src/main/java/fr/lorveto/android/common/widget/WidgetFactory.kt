/*
 * Builds the widget's collaborators: the presenter wraps a WidgetPresenter2 together with an
 * executor, and the decorator is a ValueHolder built on the main-thread executor.
 */
package fr.lorveto.android.common.widget

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor

import java.util.concurrent.Executor

class WidgetFactory {

    fun createPresenter(
            executor: Executor,
            presenter: WidgetPresenter2
    ): WidgetPresenter {
        return ThreadedWidgetDelegate(executor, presenter)
    }

    fun unwrapDecorated(decorator: ValueHolder<WidgetView>): WidgetView {
        // The cast throws ClassCastException if the decorated value is not a WidgetView.
        return decorator.getDecorated() as WidgetView
    }

    fun createDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<WidgetView> {
        return ThreadedWidgetCallback(handlerExecutor)
    }


}
