/*
 * Builds the wrappers used around the online-payment screen. createController pairs a presenter
 * with an executor in an ExecutorCardOnlinePaymentListener. decorate makes the holder that stores
 * the current view, using the main-thread executor. unwrap returns the OnlinePaymentView that such
 * a holder exposes.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentContract
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentPresenter
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

object CardOnlinePaymentFactory{
    @JvmStatic
    fun createController(executor: Executor, impl: OnlinePaymentPresenter) : OnlinePaymentContract {
        return ExecutorCardOnlinePaymentListener(executor, impl)
    }

    @JvmStatic
    fun decorate(executor: MainThreadExecutor) : ValueHolder<OnlinePaymentView> {
        return ThreadedCardOnlinePaymentDelegate(executor)
    }

    @JvmStatic
    fun unwrap(decorator: ValueHolder<OnlinePaymentView>) : OnlinePaymentView {
        return decorator.getDecorated()
    }
}
