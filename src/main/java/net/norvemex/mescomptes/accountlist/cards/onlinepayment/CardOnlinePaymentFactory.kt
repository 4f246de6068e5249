package net.norvemex.mescomptes.accountlist.cards.onlinepayment

import com.elnovex.executordecorator.a
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentContract
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentPresenter
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

/**
 * Builds the executor wrappers used by the online payment screen.
 */
object CardOnlinePaymentFactory{
    @JvmStatic
    fun createController(executor: Executor, impl: OnlinePaymentPresenter) : OnlinePaymentContract {
        return ExecutorCardOnlinePaymentListener(executor, impl)
    }

    @JvmStatic
    fun decorate(executor: MainThreadExecutor) : a<OnlinePaymentView> {
        return ThreadedCardOnlinePaymentDelegate(executor)
    }

    @JvmStatic
    fun unwrap(decorator: a<OnlinePaymentView>) : OnlinePaymentView {
        return decorator.k()
    }
}
