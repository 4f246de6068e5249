/*
 * Static factories, callable from Java through @JvmStatic, that assemble the home screen: a
 * controller built from an executor and its implementation, and a view holder built from the
 * main-thread executor.
 */
package fr.lorveto.demat.subscription.home

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.demat.subscription.home.infrastructure.HomeController
import fr.lorveto.demat.subscription.home.infrastructure.HomeControllerImpl
import fr.lorveto.demat.subscription.home.infrastructure.HomeView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

object HomeComponents {
  @JvmStatic
  fun createController(
    executor: Executor,
    controllerImpl: HomeControllerImpl,
  ): HomeController = HomeDispatcher(executor, controllerImpl)

  /**
   * Returns the view held inside the holder.
   */
  @JvmStatic
  fun unwrapDecorator(decorator: ValueHolder<HomeView>) = decorator.getDecorated()

  @JvmStatic
  fun createDecorator(executor: MainThreadExecutor): ValueHolder<HomeView> = DelegatingHomeView(executor)
}
