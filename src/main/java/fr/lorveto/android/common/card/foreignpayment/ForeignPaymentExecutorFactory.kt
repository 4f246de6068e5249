/*
 * Builds the objects that connect the foreign-payment view and presenter to executors: a view
 * decorator built over the main-thread executor, and a presenter wrapper around the implementation
 * that takes the given executor.
 */
package fr.lorveto.android.common.card.foreignpayment

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor
import kotlin.jvm.JvmStatic

object ForeignPaymentExecutorFactory {

    @JvmStatic
    fun undecorate(decorator: ValueHolder<ForeignPaymentView>): ForeignPaymentView {
        return decorator.getDecorated()
    }

    @JvmStatic
    fun decorate(executor: MainThreadExecutor): ValueHolder<ForeignPaymentView> {
        return ForeignPaymentViewDecorator(executor)
    }

    @JvmStatic
    fun createPresenter(executor: Executor, impl: ForeignPaymentPresenterImpl): ForeignPaymentPresenter {
        return ExecutorForeignPaymentListener(executor, impl)
    }
}
