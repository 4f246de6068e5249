/*
 * Factory for session objects. It wraps a SessionGatewayImpl together with an executor in an
 * ExecutorSessionService. It also creates a SessionDecorator bound to the main-thread executor,
 * and returns the SessionView held by a ValueHolder.
 */
package fr.lorveto.authentication.session

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.authentication.session.infrastructure.SessionGateway
import fr.lorveto.authentication.session.infrastructure.SessionGatewayImpl
import fr.lorveto.authentication.session.infrastructure.SessionView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class SessionProvider {

    fun createSessionStore(executor: Executor, implementation: SessionGatewayImpl): SessionGateway {
        return ExecutorSessionService(executor, implementation)
    }

    fun unwrapDecorated(decorator: ValueHolder<SessionView>): SessionView {
        return decorator.getDecorated()
    }

    fun createDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<SessionView> {
        return SessionDecorator(handlerExecutor)
    }
}
