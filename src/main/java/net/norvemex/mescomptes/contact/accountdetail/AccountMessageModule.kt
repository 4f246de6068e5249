/*
 * Dagger bindings that pair each view interface with a holder. The MessageView and
 * MessageNavigationView holders are built on MainThreadExecutor, and the interface itself is
 * provided by asking that holder for getDecorated. The activity sets its own instance as each
 * holder's value. Link taps reach MessageNavigationHandler through an executor-backed listener.
 */
package net.norvemex.mescomptes.contact.accountdetail

import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import fr.lorveto.account.message.infrastructure.MessageNavigationHandler
import fr.lorveto.account.message.infrastructure.MessageNavigationListener
import fr.lorveto.account.message.infrastructure.MessageNavigationView
import fr.lorveto.account.message.infrastructure.MessageView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

@Module
class AccountMessageModule {

    @Provides
    fun provideEPrivateSimulatorDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<MessageView> {
        return ExecutorAccountMessageSource(handlerExecutor)
    }

    /**
     * The same object is exposed in two forms, as its own type and through getDecorated as the view
     * interface.
     */
    @Provides
    fun provideEPrivateSimulatorPresenter(decorator: ValueHolder<MessageView>): MessageView {
        return decorator.getDecorated()
    }

    /**
     * The navigation view holder is built the same way, on MainThreadExecutor.
     */
    @Provides
    fun provideMessageLinkDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<MessageNavigationView> {
        return ExecutorAccountMessageCallback(handlerExecutor)
    }

    /**
     * Same pattern as the MessageView pair: whoever injects MessageNavigationView gets the
     * holder's decorated form, not the activity itself.
     */
    @Provides
    fun provideMessageLinkPresenter(decorator: ValueHolder<MessageNavigationView>): MessageNavigationView {
        return decorator.getDecorated()
    }

    @Provides
    fun provideAccountMessageLinkController(
        executor: Executor,
        implementation: MessageNavigationHandler
    ): MessageNavigationListener {
        // The listener given to the WebView clients wraps MessageNavigationHandler with the plain
        // Executor binding, not the MainThreadExecutor used by the view holders above.
        return ExecutorAccountMessageHandler(
            executor,
            implementation
        )
    }
}
