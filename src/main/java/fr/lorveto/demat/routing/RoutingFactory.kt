package fr.lorveto.demat.routing

import com.elnovex.executordecorator.a
import fr.lorveto.demat.routing.infrastructure.Router
import fr.lorveto.demat.routing.infrastructure.RouterImpl
import fr.lorveto.demat.routing.infrastructure.RoutingView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

/**
 * Wires routing: router calls run on the given executor, view calls through the main-thread
 * decorator.
 */
object RoutingFactory {

  @JvmStatic
  fun createRouter(executor: Executor, controllerImpl: RouterImpl): Router {
    return RoutingDispatcher(executor, controllerImpl)
  }

  @JvmStatic
  fun unwrapView(decorator: a<RoutingView>) = decorator.k()

  @JvmStatic
  fun createExecutorDecorator(executor: MainThreadExecutor): a<RoutingView> {
    val view = DelegatingRouteView(executor)
    return view
  }

}
