/*
 * Builds the routing pieces. createRouter pairs a RouterImpl with an executor in a
 * RoutingDispatcher. createExecutorDecorator wraps the routing view using the MainThreadExecutor,
 * and unwrapView returns the holder's decorated view. @JvmStatic makes each one callable from Java
 * as a static method.
 */
package fr.lorveto.demat.routing

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.demat.routing.infrastructure.Router
import fr.lorveto.demat.routing.infrastructure.RouterImpl
import fr.lorveto.demat.routing.infrastructure.RoutingView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

object RoutingFactory {

  @JvmStatic
  fun createRouter(executor: Executor, controllerImpl: RouterImpl): Router {
    return RoutingDispatcher(executor, controllerImpl)
  }

  @JvmStatic
  fun unwrapView(decorator: ValueHolder<RoutingView>) = decorator.getDecorated()

  @JvmStatic
  fun createExecutorDecorator(executor: MainThreadExecutor): ValueHolder<RoutingView> {
    val view = DelegatingRouteView(executor)
    return view
  }

}
