/*
 * Factory functions that wire the prehome loader and view. The loader is wrapped together with an
 * executor, and the view is taken from a ValueHolder built around the main-thread executor.
 * @JvmStatic lets Java callers use them as static methods.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor
import kotlin.jvm.JvmStatic

object PrehomeModule {
  @JvmStatic
  fun createPrehomeLoader(executor: Executor, impl: PrehomeLoaderImpl): PrehomeLoader {
    return ExecutorLoader(executor, impl)
  }

  @JvmStatic
  fun decoratedView(viewDecorator: ValueHolder<PrehomeView2>): PrehomeView2 {
    return viewDecorator.getDecorated()
  }

  @JvmStatic
  fun createViewDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<PrehomeView2> {
    return ExecutorBoundHelpServicesView(handlerExecutor)
  }
}
