/*
 * Builds the pieces of the not-subscribed screen. The controller it hands out pairs the real
 * implementation with an executor, and the view holder is built from a MainThreadExecutor;
 * unwrapView returns the holder's decorated view. @JvmStatic lets Java callers use these as static
 * methods.
 */
package fr.lorveto.demat.notsubscribed

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedController
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedControllerImpl
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

object NotSubscribedFactory {

  @JvmStatic
  fun createController(executor: Executor, presenter: NotSubscribedControllerImpl): NotSubscribedController {
    return NotSubscribedExecutorWrapper(executor, presenter)
  }

  @JvmStatic
  fun unwrapView(decorator: ValueHolder<NotSubscribedView>) = decorator.getDecorated()

  @JvmStatic
  fun createExecutorDecorator(
    executor: MainThreadExecutor,
  ): ValueHolder<NotSubscribedView> = NotSubscribedViewDelegate(executor)

}
